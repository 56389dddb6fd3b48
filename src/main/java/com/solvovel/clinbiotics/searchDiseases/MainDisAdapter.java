/*
 * Shows search results as a list of disease names and opens the details screen for the tapped one.
 * setListDis swaps in a whole result list and redraws it, and each bound row hides its delete
 * icon. A tap fills a Bundle with the disease's fields and stores the same fields in the
 * "LoadDisease" preferences. It then hides the keyboard and replaces the flFragment container with
 * a DiseaseDetails fragment that is added to the back stack.
 */
package com.solvovel.clinbiotics.searchDiseases;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.diseaseDetails.DiseaseDetails;

import java.util.ArrayList;
import java.util.List;

public class MainDisAdapter extends RecyclerView.Adapter<MainDisAdapter.ViewHoiderAdapter> {
    /**
     * Not set at construction; it is assigned on each tap and only holds the preferences handle
     * used by the click listener.
     */
    SharedPreferences sharedPreferences;
    /**
     * Starts empty so getItemCount returns 0 before setListDis is called; setListDis replaces it
     * with the caller's list rather than copying it.
     */
    private List<SearchDiseasesModel> list = new ArrayList<>();

    @NonNull
    @Override
    public ViewHoiderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_diseases_item, parent, false);
        return new ViewHoiderAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoiderAdapter holder, int position) {
        holder.txt.setText(list.get(position).getName());
        // The row layout is shared with SearchDiseasesAdapter, where this icon deletes a recent
        // entry; search results have nothing to delete.
        holder.imageView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records that the details were opened from search results; SearchDiseasesAdapter
                // sets the same flag to false.
                SearchDiseases.SEARCH_STATE = true;
                Bundle bundle = new Bundle();
                bundle.putString("Dname", list.get(position).getName());
                bundle.putString("Did", list.get(position).getId());
                bundle.putString("Dsmallname", list.get(position).getSmallName());
                bundle.putString("Ddetails", list.get(position).getDetails());
                bundle.putString("Dcomplications", list.get(position).getComplication());
                bundle.putString("Dantibiotic_name", list.get(position).getAntibioticName());
                bundle.putString("Dantibiotic_small_name", list.get(position).getAntibioticSmallName());
                // The chosen disease's fields are written under keys without the D prefix, with
                // MAIN set to true; commit writes synchronously, so the values are stored before
                // the fragment transaction below runs.
                sharedPreferences = view.getContext().getSharedPreferences("LoadDisease", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("MAIN", true);
                editor.putString("name",list.get(position).getName());
                editor.putString("small_name",list.get(position).getSmallName());
                editor.putString("details",list.get(position).getDetails());
                editor.putString("complications",list.get(position).getComplication());
                editor.putString("antibiotic_name",list.get(position).getAntibioticName());
                editor.putString("antibiotic_small_name",list.get(position).getAntibioticSmallName());
                editor.commit();

                // The cast requires the row's context to be an AppCompatActivity that hosts
                // flFragment; any other context type throws ClassCastException.
                AppCompatActivity context = (AppCompatActivity) view.getContext();
                DiseaseDetails diseaseDetails = new DiseaseDetails();
                diseaseDetails.setArguments(bundle);
              hideKeyboard(context);
                context.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.flFragment, diseaseDetails)
                        .addToBackStack(null).commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListDis(List<SearchDiseasesModel> DiseasesList) {
        this.list = DiseasesList;
        // notifyDataSetChanged redraws every row because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public class ViewHoiderAdapter extends RecyclerView.ViewHolder {
        TextView txt;
        ImageView imageView;

        public ViewHoiderAdapter(@NonNull View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.diseasesname);
            imageView = itemView.findViewById(R.id.delete_disease);
        }
    }
    /**
     * Uses the focused view's window token; with nothing focused, a new unattached View is used so
     * getWindowToken is not called on null.
     */
    public void hideKeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = context.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(context);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }
}
