/*
 * Lists recently viewed antibiotics from the local database and lets the user delete one or open
 * its details. SearchAntibiotic fills it once through setListAnti. Deleting removes the row by
 * name through DatabaseHandler and rebuilds the screen by swapping in a fresh SearchAntibiotic
 * fragment. Tapping a row clears SearchAntibiotic.SEARCH_STATE and opens Antibiotic_Details on the
 * back stack.
 */
package com.solvovel.clinbiotics.searchAntibiotic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.antibioticDetails.Antibiotic_Details;

import java.util.ArrayList;
import java.util.List;

public class SearchAntibioticAdapter extends RecyclerView.Adapter<SearchAntibioticAdapter.ViewHoiderAdapter> {
    private List<SearchAntibioticModel> list = new ArrayList<>();

    @NonNull
    @Override
    public ViewHoiderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHoiderAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_antibiotic_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHoiderAdapter holder, final int position) {
        holder.txt.setText(list.get(position).getName());
        // The list is not edited in place; the new fragment reads the recent table again in its
        // onViewCreated, and that fresh read no longer shows the deleted row.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHandler databaseHandler = new DatabaseHandler(v.getContext());
                // Rows are matched by name, not by id, in this delete call.
                databaseHandler.deleteRecentAntibiotic(list.get(position).getName());

                SearchAntibiotic fragment = new SearchAntibiotic();
                ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).commit();


            }
        });
        holder.itemView.setOnClickListener(view -> {

            // Set before leaving, so the static flag stays false for any later reader.
            SearchAntibiotic.SEARCH_STATE = false;
            Bundle bundle = new Bundle();
            // Uses the same bundle keys as AntiMainAdapter, but unlike it writes nothing to the
            // "LoadAntibiotic" preferences.
            bundle.putString("name", list.get(position).getName());
            bundle.putString("id", list.get(position).getId());
            bundle.putString("smallname", list.get(position).getSmallName());
            bundle.putString("tradeUpa", list.get(position).getTradeUpa());
            bundle.putString("pharmaclass", list.get(position).getPharmaclass());
            bundle.putString("adultDosing", list.get(position).getAdultDosing());
            bundle.putString("pregnancyCategory", list.get(position).getPregnancyCategory());
            bundle.putString("breastfeedingConsiderations", list.get(position).getBreastfeedingConsiderations());
            bundle.putString("precautions", list.get(position).getPrecautions());
            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            hideKeyboard(activity);

            // Here the id and name are passed both to the constructor and in the bundle.
            Antibiotic_Details antiFragment = new Antibiotic_Details(list.get(position).getId(), list.get(position).getName());
            antiFragment.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, antiFragment).addToBackStack(null).commit();

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Keeps a reference to the given list, not a copy, and redraws every row; a null list would
     * make getItemCount throw.
     */
    public void setListAnti(List<SearchAntibioticModel> AntiList) {
        this.list = AntiList;
        notifyDataSetChanged();
    }


    /**
     * Caches the name text and the delete icon, found once per inflated row.
     */
    public class ViewHoiderAdapter extends RecyclerView.ViewHolder {
        TextView txt;
        ImageView imageView;


        public ViewHoiderAdapter(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.antibioticname);
            imageView = itemView.findViewById(R.id.delete_antibiotic);
        }
    }
}
