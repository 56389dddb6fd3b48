/*
 * Shows the recently viewed diseases from DatabaseHandler, each row with a name and a delete icon.
 * Tapping the icon deletes that name from the recent records and replaces the screen with a new
 * SearchDiseases, so the list is read again. Tapping the row sets SearchDiseases.SEARCH_STATE to
 * false and passes the disease's fields in a Bundle to a DiseaseDetails fragment. The keyboard is
 * then hidden and that fragment is swapped into flFragment with a back-stack entry. setList
 * replaces the whole list and redraws it.
 */
package com.solvovel.clinbiotics.searchDiseases;

import android.app.Activity;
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

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.diseaseDetails.DiseaseDetails;

import java.util.ArrayList;
import java.util.List;

public class SearchDiseasesAdapter extends RecyclerView.Adapter<SearchDiseasesAdapter.ViewHoiderAdapter> {
    /**
     * Empty until setList is called, so getItemCount returns 0 before any data arrives.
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
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatabaseHandler databaseHandler = new DatabaseHandler(v.getContext());

                // Deletes by the row's name, not by its id.
                databaseHandler.deleteRecentDisease(list.get(position).getName());
                // Reload the search screen so the recent list is read again
                SearchDiseases searchDiseases = new SearchDiseases();

                AppCompatActivity appCompatActivity = (AppCompatActivity) v.getContext();
                // No back-stack entry is added, so the new search screen takes the old one's place
                // instead of stacking on top of it.
                appCompatActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.flFragment, searchDiseases)
                        .commit();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchDiseases.SEARCH_STATE = false;
                Bundle bundle = new Bundle();
                // Uses the same Bundle keys as MainDisAdapter, so DiseaseDetails receives the same
                // arguments from either list; unlike MainDisAdapter, nothing is written to the
                // LoadDisease preferences here.
                bundle.putString("Dname", list.get(position).getName());
                bundle.putString("Did", list.get(position).getId());
                bundle.putString("Dsmallname", list.get(position).getSmallName());
                bundle.putString("Ddetails", list.get(position).getDetails());
                bundle.putString("Dcomplications", list.get(position).getComplication());
                bundle.putString("Dantibiotic_name", list.get(position).getAntibioticName());
                bundle.putString("Dantibiotic_small_name", list.get(position).getAntibioticSmallName());
                Log.d("CHECKKK",list.get(position).getName());
                // The cast requires the row's context to be an AppCompatActivity that hosts
                // flFragment.
                AppCompatActivity context = (AppCompatActivity) v.getContext();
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

    public void setList(List<SearchDiseasesModel> DiseasesList) {
        // Keeps the caller's list itself, not a copy, and redraws every row.
        this.list = DiseasesList;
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
     * With nothing focused, a new unattached View is used so getWindowToken is not called on null.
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
