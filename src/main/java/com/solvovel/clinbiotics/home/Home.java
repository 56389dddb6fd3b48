/*
 * Home screen fragment with four tiles and a search box. The tiles replace the flFragment content
 * with the disease, about, brands or antibiotic screen and push a back-stack entry. The search box
 * filters as the user types: online, each edit goes through HomeViewModel and the results arrive
 * through its LiveData; offline, the text is matched against home rows read once from
 * DatabaseOfflineMode. onViewCreated picks the starting mode, and each watcher checks connectivity
 * on every edit, removes itself and installs the other mode's watcher. All methods share the views
 * found in onViewCreated, so the tile and search setup must run after that lookup.
 */
package com.solvovel.clinbiotics.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.AboutUs.AboutUsFragment;
import com.solvovel.clinbiotics.DataBase.DatabaseOfflineMode;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.request.HomeSearch;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibiotic;
import com.solvovel.clinbiotics.searchBrands.SearchBrands;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseases;
import com.solvovel.clinbiotics.searchResult.SearchResultAdapter;
import com.solvovel.clinbiotics.searchResult.SearchResultModel;

import java.util.ArrayList;

public class Home extends Fragment {
    LinearLayout Disease, about, Brands, Antibiotic, HomePageLinear, SearchResultLinear;
    TextView HomePagetxt;
    ImageView logo,zerostate;
    RecyclerView recycle;
    ArrayList<SearchResultModel> listitem;
    SearchResultAdapter adapter;
    HomeViewModel homeViewModel;
    DatabaseOfflineMode databaseOfflineMode;
    /**
     * Snapshot taken when Offline runs, not reread on each edit.
     */
    ArrayList<HomeModel> readHomeFromSQL;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public Home() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_home, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        HomePagetxt = view.findViewById(R.id.HomePagetxt);
        SearchResultLinear = view.findViewById(R.id.SearchResultLinear);
        HomePageLinear = view.findViewById(R.id.HomePageLinear);
        Disease = view.findViewById(R.id.Disease);
        about = view.findViewById(R.id.about);
        Brands = view.findViewById(R.id.Brands);
        Antibiotic = view.findViewById(R.id.Antibiotic);
        recycle = view.findViewById(R.id.search_res);
        logo = view.findViewById(R.id.logo);
        zerostate = view.findViewById(R.id.zerostate);
        // Starts with the tiles showing and the results panel and empty-state image hidden.
        zerostate.setVisibility(View.GONE);
        SearchResultLinear.setVisibility(View.GONE);
        HomePageLinear.setVisibility(View.VISIBLE);


        HomePage();


        // Only one search watcher is added here; each hands over to the other branch's watcher
        // when the network state changes.
        if (isNetworkAvailable()) {
            Online();
        } else {
            Offline();
        }
    }

    private void Offline() {
        // Each switch to offline opens a new DatabaseOfflineMode and reads all home rows again.
        databaseOfflineMode = new DatabaseOfflineMode(getContext());
        readHomeFromSQL = databaseOfflineMode.readHome();
            // Each call adds one watcher; the online watcher removes itself before calling this.
            HomePagetxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit, including clearing the box, first swaps to the results panel; the
                    // empty-text branch below swaps back.
                    HomePageLinear.setVisibility(View.GONE);
                    SearchResultLinear.setVisibility(View.VISIBLE);
                    // Regaining a connection replaces this watcher with the online one for the
                    // following edits.
                    if (isNetworkAvailable()) {
                        HomePagetxt.removeTextChangedListener(this);
                        // The rest of this call still runs, so this edit is searched offline
                        // against the snapshot.
                        Online();
                    }
                    Log.d("SIZEEEEEE", "" + readHomeFromSQL.size());
                    ArrayList<HomeModel> listItemAfterSearch = new ArrayList<>();
                    if (!HomePagetxt.getText().toString().isEmpty()) {
                        // Capitalise the first letter before matching against stored names
                        String textLetter = HomePagetxt.getText().toString().substring(0, 1).toUpperCase() + HomePagetxt.getText().toString().substring(1);
                        recycle.setVisibility(View.VISIBLE);
                        // The match is case sensitive beyond the first letter: typing "pneu"
                        // searches for "Pneu", which matches "Pneumonia" but not
                        // "Bronchopneumonia".
                        for (int i = 0; i < readHomeFromSQL.size(); i++) {
                            if (readHomeFromSQL.get(i).getName().contains(textLetter)) {
                                listItemAfterSearch.add(readHomeFromSQL.get(i));
                            }
                        }
                        // A fresh adapter and layout manager are set on each edit that has
                        // matches.
                        if (listItemAfterSearch.size() > 0) {
                            recycle.setVisibility(View.VISIBLE);
                            zerostate.setVisibility(View.GONE);
                            HomePageLinear.setVisibility(View.GONE);
                            adapter = new SearchResultAdapter();
                            adapter.setHomeList(listItemAfterSearch);
                            recycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
                            recycle.setAdapter(adapter);
                        } else if (listItemAfterSearch.size() == 0) {
                            // No match shows the empty-state image in place of the list.
                            zerostate.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                            HomePageLinear.setVisibility(View.GONE);
                        }
                    } else {
                        // A cleared box hides the results and shows the tiles again.
                        SearchResultLinear.setVisibility(View.GONE);
                        HomePageLinear.setVisibility(View.VISIBLE);
                        zerostate.setVisibility(View.GONE);
                    }
                }
            });
    }

    /**
     * Online mode only installs the network search watcher.
     */
    private void Online() {
        SearchResult();

    }

    private void HomePage() {
        // Each tile replaces the flFragment content and adds a back-stack entry, so Back returns
        // to this screen.
        Disease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.replace(R.id.flFragment, new SearchDiseases());
                transaction.addToBackStack("SearchResult").commit();
            }
        });

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.replace(R.id.flFragment, new AboutUsFragment());
                transaction.addToBackStack("SearchResult").commit();
            }
        });

        Brands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.replace(R.id.flFragment, new SearchBrands());
                transaction.addToBackStack("SearchBrands").commit();
            }
        });

        Antibiotic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.replace(R.id.flFragment, new SearchAntibiotic());
                transaction.addToBackStack("SearchAntibiotic").commit();
            }
        });

    }

    /**
     * Installs the network search watcher.
     */
    private void SearchResult() {

        // Each call adds one watcher; the offline watcher removes itself before calling this.
        HomePagetxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                HomePageLinear.setVisibility(View.GONE);
                SearchResultLinear.setVisibility(View.VISIBLE);



                // Losing the connection replaces this watcher with the offline one.
                if (!isNetworkAvailable()) {
                    HomePagetxt.removeTextChangedListener(this);
                    // The rest of this call still runs, so this edit is still sent to the server.
                    Offline();
                }
                if (!HomePagetxt.getText().toString().isEmpty()) {
                    // Scoped to the activity, so every edit and every recreated Home view gets the
                    // same instance and LiveData.
                    homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeViewModel.class);
                    HomeSearch homeSearch = new HomeSearch();
                    homeSearch.setSearchName(HomePagetxt.getText().toString());
                    // Asynchronous: the reply fills HomeMutableLiveData later.
                    homeViewModel.getHomeSearch(homeSearch);
                    // A new, empty adapter is set on each edit; the observer below fills it.
                    adapter = new SearchResultAdapter();
                    recycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    recycle.setAdapter(adapter);
                    // One observer per view: the previous edit's is removed, and the last one ends
                    // with the view. It gets the current value at once, so the last results show
                    // until the new reply arrives.
                    homeViewModel.HomeMutableLiveData.removeObservers(getViewLifecycleOwner());
                    homeViewModel.HomeMutableLiveData.observe(getViewLifecycleOwner(), home -> adapter.setHomeList(home));
                } else {
                    // The empty-state image is not changed here.
                    SearchResultLinear.setVisibility(View.GONE);
                    HomePageLinear.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Reports whether the active network is connected; getActivity returns null once the fragment
     * is detached, and the resulting NullPointerException is caught, so a detached fragment counts
     * as offline.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            return networkInfo != null && networkInfo.isConnected();
        } catch (NullPointerException e) {
            return false;
        }
    }


}
