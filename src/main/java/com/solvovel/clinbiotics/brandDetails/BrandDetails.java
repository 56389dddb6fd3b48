/*
 * Shows one brand. Creating the view records the brand in DatabaseHandler. When a network is up,
 * it loads a Google search for the brand name into a WebView and shows the name above it. Offline,
 * it clears the "LoadBrands" preferences and shows the name with a no-connection image instead.
 * Name, id and price come from a constructor, and an arguments bundle, when set, replaces name and
 * id. The back image swaps SearchBrands into flFragment.
 */
package com.solvovel.clinbiotics.brandDetails;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.searchBrands.SearchBrands;

public class BrandDetails extends Fragment {

    /**
     * Only looked up and set up in the online branch, so it stays null when the fragment starts
     * offline.
     */
    private WebView wv1;
    ImageView backbrand,noConnectionState;
    DatabaseHandler databaseHandler;
    TextView Bname;
    /**
     * Filled by the constructors; onViewCreated overwrites name and id from the arguments but
     * never price.
     */
    String name, id, price;

    /**
     * The framework recreates the fragment with this constructor; name and id then come from the
     * arguments.
     */
    public BrandDetails() {
    }

    /**
     * Values from this constructor are written to the database on every view creation but a
     * recreated fragment's, which no longer has them.
     */
    public BrandDetails(String id, String price, String name) {
        this.id = id;
        this.name = name;
        this.price = price;

    }

    /**
     * Leaves id and price null, so the first view creation passes null for both to
     * saveinsertbrand.
     */
    public BrandDetails(String name) {
        this.name = name;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_brand_details,
                container, false);

    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        noConnectionState=v.findViewById(R.id.noConnectionState);
        backbrand=v.findViewById(R.id.backbrand);
        Bname=v.findViewById(R.id.Bname);
        databaseHandler=new DatabaseHandler(getContext());
        // Runs before the arguments are read, so it stores the constructor values, not the bundle
        // ones. A recreated fragment stored them when it was first created.
        if (savedInstanceState == null) {
            databaseHandler.saveinsertbrand(id,name,price);
        }
        Bundle bundle=this.getArguments();
        // getString gives null for a missing key, and that null then goes to insertRecentBrand and
        // is shown as the name.
        if (bundle != null) {
            name=bundle.getString("name");
            id=bundle.getString("id");
            databaseHandler.insertRecentBrand(id,name);

        }

        if (!isNetworkAvailable()) {
            // The offline fallback shows the name passed in, as the online branch does.
            SharedPreferences sharedPreferences = v.getContext().getSharedPreferences("LoadBrands", Context.MODE_PRIVATE);
            // clear drops every key in the LoadBrands file, and apply writes the change in the
            // background without blocking.
            sharedPreferences.edit().clear().apply();
            TextView txt = v.findViewById(R.id.Bname);
            txt.setText(name);
            noConnectionState.setVisibility(View.VISIBLE);

        }else {
            noConnectionState.setVisibility(View.GONE);
            wv1 = v.findViewById(R.id.webView);
            wv1.setWebViewClient(new MyBrowser());
            // Uri.encode percent-escapes the name, so "Amoxil 500" goes in as "Amoxil%20500" and
            // spaces or ampersands can't break the query string.
            String query="https://www.google.com/search?q="+Uri.encode(name)+"&sxsrf=ALiCzsbyD36aIYUCoN8-Y1D21dlkOmcprA:1653233792951&source=lnms&tbm=isch&sa=X&ved=2ahUKEwi1l9bnt_P3AhUGyKQKHfMGD48Q_AUoAXoECAIQAw&biw=1920&bih=912&dpr=1";
            wv1.getSettings().setLoadsImagesAutomatically(true);
            wv1.getSettings().setJavaScriptEnabled(true);
            wv1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            wv1.loadUrl(query);
            Bname.setText(name);
        }

        backbrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace removes this fragment from flFragment, and with no addToBackStack the
                // system back key won't return to it.
                Fragment myChildFragment = new SearchBrands();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.flFragment, myChildFragment).commit();
            }
        });




    }

    public void setHideSoftKeyboard(View view) {
        // Needs an attached fragment, since getActivity() is null once it is detached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String link) {
            view.loadUrl(link);
            return true;
        }

    }

    public boolean isNetworkAvailable() {
        try {
            // getActivity() is null when the fragment is detached; the resulting
            // NullPointerException is caught below and reported as no network.
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (NullPointerException e) {
            return false;
        }
    }
}
