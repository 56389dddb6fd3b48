/*
 * Binds a list of AntiDiseasesModel items to brand rows that show a name and a price, and opens a
 * BrandDetails screen for the tapped item. setListAntiDis replaces the list as a whole and redraws
 * every row.
 */
package com.solvovel.clinbiotics.AntiDeseases;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.brandDetails.BrandDetails;

import java.util.ArrayList;
import java.util.List;

public class AntiDeseasesAdapter extends RecyclerView.Adapter<AntiDeseasesAdapter.ViewHoiderAdapter
        > {
    /**
     * Starts empty, so no rows show before the first setListAntiDis call.
     */
    private List<AntiDiseasesModel> list = new ArrayList<>();

    @Override
    public ViewHoiderAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoiderAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_mainbrand_item,parent,false));
    }

    @Override
    public void onBindViewHolder( ViewHoiderAdapter holder, final int position) {


        holder.txt.setText(list.get(position).getbName());
        // Appends " L.E" to the price, so a price of 25 is shown as "25 L.E".
        holder.price.setText(list.get(position).getbPrice()+" L.E");
        Log.d("tdtdtdtdOOOOO",list.get(position).getbName());
        // Only the image reacts to taps; the row's text views do not.
        holder.imgg.setOnClickListener(e->{
       Bundle args=new Bundle();
       args.putString("name",list.get(position).getbName());
            Log.d("getbName",list.get(position).getbName());
            // The row's context must be an AppCompatActivity, or this cast fails, and that
            // activity's layout must contain the flFragment container.
            AppCompatActivity activity= (AppCompatActivity) e.getContext();
            BrandDetails brandDetails=new BrandDetails(list.get(position).getbName());
            // The transaction is committed without being added to the back stack.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.flFragment,brandDetails).commit();
        });



    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list!= null?list.size():0;

    }



    public void setListAntiDis(List<AntiDiseasesModel> brandList) {
        // Keeps the caller's list itself rather than a copy, so any later change to that list only
        // shows after another notify.
        list =brandList;
        notifyDataSetChanged();
    }
    public class ViewHoiderAdapter extends RecyclerView.ViewHolder {
        TextView txt, price;
        ImageView imgg;

        public ViewHoiderAdapter( View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.price);
            txt = itemView.findViewById(R.id.subname);
            imgg = itemView.findViewById(R.id.imgg);
        }
    }

}
