/*
 * Shows brand search results as rows of name and price, and opens the details screen for a tapped
 * row. setListt swaps in a new list and redraws every row, and onBindViewHolder reads that list by
 * position. A tap stores the brand's name and id in the LoadBrands preferences and hides the soft
 * keyboard. It then replaces the flFragment container with a BrandDetails fragment that also gets
 * the name and id as arguments, and puts that swap on the back stack.
 */
package com.solvovel.clinbiotics.searchBrands;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.brandDetails.BrandDetails;

import java.util.ArrayList;
import java.util.List;

public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.ViewHoiderAdapter>{
    /**
     * Set on every row tap from the tapped view's Context, since the adapter itself is never given
     * a Context.
     */
    SharedPreferences sharedPreferences;


    /**
     * Starts empty, so getItemCount returns 0 until setListt is called.
     */
    private List<SearchBrandsModel> list = new ArrayList<>();
    @NonNull
    @Override
    public ViewHoiderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHoiderAdapter(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_mainbrand_item,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoiderAdapter holder, int position) {
        holder.txt.setText(list.get(position).getName());
        // The price string is shown with a currency suffix appended, e.g. price "25" is shown as
        // "25 L.E".
        holder.price.setText(list.get(position).getPrice()+" L.E");
        // The row layout is shared with the stored-brands list, where this icon deletes an entry;
        // search results hide it.
        holder.imageView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(view->{
            Bundle bundle=new Bundle();
            bundle.putString("name",list.get(position).getName());
            bundle.putString("id",list.get(position).getId());
            sharedPreferences=view.getContext().getSharedPreferences("LoadBrands",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putString("name",list.get(position).getName());
            editor.putString("id",list.get(position).getId());
            // commit writes synchronously, so the chosen brand is saved before the details
            // fragment is created.
            editor.commit();

            // The cast requires the row's Context to be an AppCompatActivity; any other Context
            // type throws ClassCastException here.
            AppCompatActivity activity=(AppCompatActivity)view.getContext();
            hideKeyboard(activity);
            FragmentTransaction transaction=activity.getSupportFragmentManager().beginTransaction();
            BrandDetails fragment=new BrandDetails(list.get(position).getId(),list.get(position).getPrice(),list.get(position).getName());
            fragment.setArguments(bundle);
            // addToBackStack lets Back undo this replace and return to the search screen.
            transaction.replace(R.id.flFragment,fragment).addToBackStack(null).commit();


        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHoiderAdapter extends RecyclerView.ViewHolder{
        TextView price,txt;
        ImageView imgg,imageView;

        public ViewHoiderAdapter(@NonNull View itemView) {
            super(itemView);
            price=itemView.findViewById(R.id.price);
            txt=itemView.findViewById(R.id.subname);
            imgg=itemView.findViewById(R.id.imgg);
            imageView=itemView.findViewById(R.id.delete_brand);

        }
    }
    /**
     * Keeps the caller's list object rather than copying it, and redraws all rows. The list must
     * not be null, because getItemCount calls size on it.
     */
    public void setListt(List<SearchBrandsModel> listt){
        this.list=listt;
        notifyDataSetChanged();
    }

    /**
     * Called before the fragment swap so the keyboard opened by the search box does not stay up
     * over the details screen.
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

}
