/*
 * Lists brands stored in DatabaseHandler with name and price, and lets each row be opened or
 * deleted. Tapping a row hides the keyboard and replaces the flFragment container with
 * BrandDetails for that brand, putting the swap on the back stack. Tapping a row's delete icon
 * removes that brand by name from DatabaseHandler. It then replaces the container with a new
 * SearchBrands fragment, whose onViewCreated reads the list again.
 */
package com.solvovel.clinbiotics.searchBrands;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.brandDetails.BrandDetails;

import java.util.ArrayList;
import java.util.List;

public class SearchBrandsAdapter extends RecyclerView.Adapter<SearchBrandsAdapter.ViewHoiderAdapter>{
    /**
     * Empty until setList is called, so getItemCount returns 0 before then.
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
        holder.price.setText(list.get(position).getPrice()+" L.E");
        // Both listeners are set again on every bind because holders are reused for other rows;
        // each one uses the position bound here.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHandler databaseHandler=new DatabaseHandler(v.getContext());
                // Deletion goes by the brand's name, not its id.
                databaseHandler.deleteRecentBrand(list.get(position).getName());
                // The row is not removed in place. Instead the search fragment is rebuilt so it
                // reloads the list, and this replace is not added to the back stack.
                SearchBrands fragment=new SearchBrands();
                ((AppCompatActivity)v.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.flFragment,fragment).commit();
            }
        });
        Log.d("tdtdtdtd",list.get(position).getName());
        holder.itemView.setOnClickListener(view->{
            Bundle bundle=new Bundle();
            bundle.putString("id",list.get(position).getId());
            bundle.putString("name",list.get(position).getName());
            // Unlike the search results adapter, the arguments here also carry the price under
            // "pp", and nothing is written to preferences.
            bundle.putString("pp",list.get(position).getPrice());

            AppCompatActivity activity=(AppCompatActivity)view.getContext();
            hideKeyboard(activity);
            FragmentTransaction transaction=activity.getSupportFragmentManager().beginTransaction();
            // Id, price and name go both to the constructor and to the arguments Bundle set next.
            BrandDetails fragment=new BrandDetails(list.get(position).getId(),list.get(position).getPrice(),list.get(position).getName());
            fragment.setArguments(bundle);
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
     * Keeps the caller's list object rather than a copy. The list must not be null, since
     * getItemCount calls size on it.
     */
    public void setList(List<SearchBrandsModel> listt){
        this.list=listt;
        notifyDataSetChanged();
    }

    /**
     * Closes the keyboard before the details screen opens.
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
