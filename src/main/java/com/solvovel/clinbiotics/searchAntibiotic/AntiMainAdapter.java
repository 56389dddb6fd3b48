/*
 * Lists antibiotics that match a search and opens the details screen for the one tapped.
 * SearchAntibiotic hands it a result list through setAntiList, which redraws every row, and each
 * bound row shows only the name. A tap copies the chosen model's fields into a Bundle for a new
 * Antibiotic_Details fragment and also into the "LoadAntibiotic" preferences file. It then hides
 * the keyboard and swaps the details fragment into flFragment on the back stack.
 */
package com.solvovel.clinbiotics.searchAntibiotic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.antibioticDetails.Antibiotic_Details;

import java.util.ArrayList;
import java.util.List;

public class AntiMainAdapter extends RecyclerView.Adapter<AntiMainAdapter.ViewHoiderAdapter> {
    /**
     * Reassigned on every tap; it is only a handle to the "LoadAntibiotic" preferences file.
     */
    SharedPreferences sharedPreferences;
    /**
     * Starts empty, so getItemCount returns 0 before any results arrive.
     */
    private List<SearchAntibioticModel> list = new ArrayList<>();

    @NonNull
    @Override
    public AntiMainAdapter.ViewHoiderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHoiderAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_antibiotic_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull AntiMainAdapter.ViewHoiderAdapter holder, final int position) {
        holder.txt.setText(list.get(position).getName());
        // The row layout also carries a delete icon, which SearchAntibioticAdapter uses for recent
        // items; search results keep it hidden.
        holder.imageView.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(view -> {
            // Bundle keys are camel case, such as "smallname" and "tradeUpa", while the
            // preferences below use snake case, such as "small_name"; each reader must use the
            // matching spelling.
            Bundle bundle = new Bundle();
            bundle.putString("name", list.get(position).getName());
            bundle.putString("id", list.get(position).getId());
            bundle.putString("smallname", list.get(position).getSmallName());
            bundle.putString("tradeUpa", list.get(position).getTradeUpa());
            bundle.putString("pharmaclass", list.get(position).getPharmaclass());
            bundle.putString("adultDosing", list.get(position).getAdultDosing());
            bundle.putString("pregnancyCategory", list.get(position).getPregnancyCategory());
            bundle.putString("breastfeedingConsiderations", list.get(position).getBreastfeedingConsiderations());
            bundle.putString("precautions", list.get(position).getPrecautions());

            // Logged as text, because Log.d rejects a null message.
            Log.d("KLKLKLKL", "" + list.get(position).getSmallName());
            sharedPreferences = view.getContext().getSharedPreferences("LoadAntibiotic", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEdit = sharedPreferences.edit();
            // String.valueOf turns a null id into the text "null", whereas the other fields are
            // passed on as they are.
            myEdit.putString("id", String.valueOf(list.get(position).getId()));
            myEdit.putString("name", list.get(position).getName());
            myEdit.putString("small_name", list.get(position).getSmallName());
            myEdit.putString("trade_upa", list.get(position).getTradeUpa());
            myEdit.putString("pharmaclass", list.get(position).getPharmaclass());
            myEdit.putString("adult_dosing", list.get(position).getAdultDosing());
            myEdit.putString("precautions", list.get(position).getPrecautions());
            myEdit.putString("pregnancy_category", list.get(position).getPregnancyCategory());
            myEdit.putString("breastfeeding_considerations", list.get(position).getBreastfeedingConsiderations());
            // commit writes to storage synchronously, so the values are saved before the fragment
            // transaction starts.
            myEdit.commit();
            // The cast requires the row to have been inflated with an AppCompatActivity as its
            // context; any other context throws ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) view.getContext();
            hideKeyboard(activity);
            Antibiotic_Details antiFragment = new Antibiotic_Details();
            antiFragment.setArguments(bundle);
            // addToBackStack lets Back return to the search screen instead of leaving it.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, antiFragment).addToBackStack(null).commit();

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps a reference to the given list, not a copy; passing null would make getItemCount throw.
     */
    public void setAntiList(List<SearchAntibioticModel> AntiList) {
        this.list = AntiList;
        notifyDataSetChanged();
    }

    /**
     * Hides the soft keyboard before the fragment swap, using any window token from this activity;
     * flag 0 sets no extra hide conditions.
     */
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
     * Holds the name text and the delete icon, found once per inflated row so that binding does
     * not search the view tree again.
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
