/*
 * Shows mixed search results in a RecyclerView and opens the matching detail screen when a row is
 * tapped. The row's type string picks the icon and the click action for three cases: antibiotic,
 * brand or disease. Each click saves the tapped item to a type-specific SharedPreferences file and
 * hides the soft keyboard. It then replaces the fragment in flFragment and adds the change to the
 * back stack. The list is empty until setHomeList supplies data. The host must be an
 * AppCompatActivity, because the click handlers cast the view's context to one.
 */
package com.solvovel.clinbiotics.searchResult;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.antibioticDetails.Antibiotic_Details;
import com.solvovel.clinbiotics.brandDetails.BrandDetails;
import com.solvovel.clinbiotics.diseaseDetails.DiseaseDetails;
import com.solvovel.clinbiotics.home.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHoiderAdapter> {

    /**
     * Shared by all rows and reassigned on every click to the preferences file of the tapped
     * item's type, so it only reflects the last click.
     */
    SharedPreferences sharedPreferences;
    /**
     * Starts empty, so getItemCount returns 0 before setHomeList runs. setHomeList swaps in the
     * caller's list reference rather than copying it.
     */
    private List<HomeModel> list = new ArrayList<>();

    @NonNull
    @Override
    public SearchResultAdapter.ViewHoiderAdapter onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        return new SearchResultAdapter.ViewHoiderAdapter(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull  SearchResultAdapter.ViewHoiderAdapter holder, int position) {
        holder.txt.setText(list.get(position).getName());
        holder.type.setText(list.get(position).getType());


        // The comparison is exact and case-sensitive. Only "antibiotic", "brand" and "disease" get
        // an icon and a click listener in this method.
        if (list.get(position).getType().equals("antibiotic")){
            holder.HomeImg.setImageResource(R.drawable.mask_group_83);
            holder.itemView.setOnClickListener(view -> {
                Fragment fragment;
                Bundle bundle = new Bundle();
                bundle.putString("name",list.get(position).getName());
                bundle.putString("id",list.get(position).getId());
                // Writes home=true plus id, name and type under LoadAntibiotic. commit() writes
                // synchronously, so the values are stored before the fragment transaction is
                // started.
                sharedPreferences = view.getContext().getSharedPreferences("LoadAntibiotic", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("home",true);
                editor.putString("id",String.valueOf(list.get(position).getId()));
                editor.putString("name",list.get(position).getName());
                editor.putString("type",list.get(position).getType());
                editor.commit();
                // Throws ClassCastException if the row is hosted in a context that is not an
                // AppCompatActivity.
                AppCompatActivity context = (AppCompatActivity) view.getContext();
                hideKeyboard(context);
                fragment = new Antibiotic_Details();
                fragment.setArguments(bundle);
                // replace removes whatever fragment is in flFragment. addToBackStack(null) lets
                // the Back button return to these results.
                context.getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).addToBackStack(null).commit();
            });
        }else if (list.get(position).getType().equals("brand")){
            holder.HomeImg.setImageResource(R.drawable.mask_group_84);
            holder.itemView.setOnClickListener(view -> {
                Fragment fragment;
                // The brand bundle carries only the name. The id reaches BrandDetails only through
                // the LoadBrands preferences, while the name is also passed to its constructor.
                Bundle bundle = new Bundle();
                bundle.putString("name",list.get(position).getName());
                sharedPreferences = view.getContext().getSharedPreferences("LoadBrands", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("home",true);
                editor.putString("id",String.valueOf(list.get(position).getId()));
                editor.putString("name",list.get(position).getName());
                editor.putString("type",list.get(position).getType());
                editor.commit();
                AppCompatActivity context = (AppCompatActivity) view.getContext();
                hideKeyboard(context);
                fragment = new BrandDetails(list.get(position).getName());
                fragment.setArguments(bundle);
                context.getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).addToBackStack(null).commit();

            });
        }else if (list.get(position).getType().equals("disease")){
            // Unlike the other two branches, the disease bundle is built at bind time, with the
            // keys Dname and Did instead of name and id.
            Bundle bundle = new Bundle();
            bundle.putString("Dname",list.get(position).getName());
            bundle.putString("Did",list.get(position).getId());
            holder.HomeImg.setImageResource(R.drawable.icons_8_virus);
            holder.itemView.setOnClickListener(view -> {
                Fragment fragment;
                sharedPreferences = view.getContext().getSharedPreferences("LoadDisease", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("home",true);
                editor.putString("id",String.valueOf(list.get(position).getId()));
                editor.putString("name",list.get(position).getName());
                editor.putString("type",list.get(position).getType());
                editor.commit();
                AppCompatActivity context = (AppCompatActivity) view.getContext();
                hideKeyboard(context);
                fragment = new DiseaseDetails();
                fragment.setArguments(bundle);
                context.getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).addToBackStack(null).commit();

            });
        }
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHoiderAdapter extends RecyclerView.ViewHolder {
        TextView txt,type;
        ImageView HomeImg;


        public ViewHoiderAdapter(@NonNull  View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.resultname);
            type=itemView.findViewById(R.id.type);
            HomeImg = itemView.findViewById(R.id.HomeImg);
        }
    }

    /**
     * Replaces the list reference and redraws every row. A null argument would make getItemCount
     * throw on the next layout pass.
     */
    public void setHomeList(List<HomeModel> HomeList) {
        list = HomeList;
        notifyDataSetChanged();
    }


    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus,
     * it falls back to a new View that has never been attached.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // A flags value of 0 requests no special hiding conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
