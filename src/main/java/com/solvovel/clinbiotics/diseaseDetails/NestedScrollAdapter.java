/*
 * RecyclerView adapter that shows one row per antibiotic, with its name and short name, and wires
 * two taps per row. Tapping the row stores the name and a "nested" flag in the "LoadAntibiotic"
 * preferences and opens Antibiotic_Details in flFragment. Tapping the brands label opens
 * AntiDeseases with the antibiotic id and DiseaseDetails.Did. setscrollList must be called to fill
 * the list, and its list is kept by reference, not copied.
 */
package com.solvovel.clinbiotics.diseaseDetails;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.AntiDeseases.AntiDeseases;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.antibioticDetails.Antibiotic_Details;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the antibiotics of a disease; tapping a row opens Antibiotic_Details for it, and tapping
 * its brands label opens AntiDeseases.
 */
public class NestedScrollAdapter extends RecyclerView.Adapter<NestedScrollAdapter.ViewHoiderAdapter> {
    /**
     * Starts empty; setscrollList replaces it and may set it to null, which getItemCount treats as
     * zero rows.
     */
    private List<NestedScrollModel> list = new ArrayList<>();
    /**
     * Reassigned on every row tap, so it only holds the preferences from the last tap.
     */
    SharedPreferences sharedPreferences;


    @NonNull
    @Override
    public ViewHoiderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.details_item,parent,false);
        return new ViewHoiderAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoiderAdapter holder, int position) {
        holder.txt.setText(list.get(position).getName());
        holder.smltxt.setText(list.get(position).getSmallName());
        // Both listeners capture the bind-time position and read the list entry at that position
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bnd = new Bundle();
                bnd.putString("name", list.get(position).getName());
                bnd.putString("id", list.get(position).getId());
                bnd.putString("smallname", list.get(position).getSmallName());
                bnd.putString("nested","YES");
                // The same name and "nested" flag go into the Bundle and into preferences, so they
                // stay readable after the fragment's arguments are gone.
                sharedPreferences=view.getContext().getSharedPreferences("LoadAntibiotic",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =sharedPreferences.edit();
                editor.putString("nested","YES");
                editor.putString("name",list.get(position).getName());
                // commit writes synchronously, so the values are stored before the fragment
                // transaction below is built.
                editor.commit();
                // The cast needs the row's context to be an AppCompatActivity; any other context
                // throws ClassCastException here.
                FragmentManager fm = ((AppCompatActivity) view.getContext()).getSupportFragmentManager();
                Antibiotic_Details fragment = new Antibiotic_Details();
                fragment.setArguments(bnd);
                // addToBackStack lets Back return from the antibiotic to the disease page.
                fm.beginTransaction().replace(R.id.flFragment, fragment).addToBackStack(null).commit();
            }
        });
        // The brands label opens this antibiotic's brands for the shown disease; rows built
        // offline from names alone have no id and open nothing.
        holder.brand1.setOnClickListener(view -> {
            if (list.get(position).getId() == null) {
                return;
            }
            Bundle args = new Bundle();
            args.putString("Antiid", list.get(position).getId());
            // DiseaseDetails.Did is read at tap time, so it carries whatever value that field
            // holds then.
            args.putString("diseases", DiseaseDetails.Did);
            AntiDeseases fragment = new AntiDeseases();
            fragment.setArguments(args);
            ((AppCompatActivity) view.getContext()).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flFragment, fragment).addToBackStack(null).commit();
        });
    }

    @Override
    public int getItemCount() {
        // Guards the null a caller may pass to setscrollList.
        return list != null ? list.size() : 0;
    }
    public void setscrollList(List<NestedScrollModel> scrollList){
        this.list=scrollList;

        // Rebinds every row, so each row's listeners get fresh positions.
        notifyDataSetChanged();
    }


    /**
     * Holds the row's views found once at creation.
     */
    public class ViewHoiderAdapter extends RecyclerView.ViewHolder {
        TextView txt, brand1,smltxt;
        ImageView move;
        public ViewHoiderAdapter(@NonNull View itemView) {
            super(itemView);
            txt= itemView.findViewById(R.id.subins);
            smltxt= itemView.findViewById(R.id.smltxt);
            brand1=itemView.findViewById(R.id.brand1);
            move=itemView.findViewById(R.id.move);
        }
    }
}
