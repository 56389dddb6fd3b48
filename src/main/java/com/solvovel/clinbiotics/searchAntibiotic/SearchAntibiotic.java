/*
 * Runs the antibiotic search screen. On start it shows recently viewed antibiotics from the local
 * database, and as the user types it shows matching antibiotics from either the server or an
 * offline table. onViewCreated wires the views and installs one of two TextWatchers, chosen by the
 * current connection; each watcher checks the connection again on every edit and, if it changed,
 * removes itself and installs the other. The online watcher sends each query through the
 * activity-scoped SearchAntibioticViewModel and redraws from its LiveData, while the offline
 * watcher filters a list read from DatabaseOfflineMode. Two lists, a heading and two empty-state
 * images share the screen, and each branch sets which of them are visible.
 */
package com.solvovel.clinbiotics.searchAntibiotic;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.DataBase.DatabaseOfflineMode;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.home.Home;
import com.solvovel.clinbiotics.request.searchAntiRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchAntibiotic extends Fragment {
    /**
     * Static, so one value is shared by every instance; SearchAntibioticAdapter sets it to false
     * when a recent item is opened.
     */
    public static boolean SEARCH_STATE = true;
    SearchAntibioticViewModel searchAntibioticViewModel;
    SearchAntibioticAdapter searchAntibioticAdapter;
    AntiMainAdapter antiMainAdapter;
    String id, name;
    DatabaseHandler databaseHandler;
    DatabaseOfflineMode databaseOfflineMode;
    RecyclerView recycle, mainAnti_res;
    EditText Anti_edittext;
    TextView txtAnti;
    ImageView backButton, zerostate,zerostate1;
    /**
     * The full offline antibiotic table, read once per call to Offline and filtered in memory on
     * each edit.
     */
    ArrayList<SearchAntibioticModel> readAntibioticsFromSQL;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Scoped to the activity, so the same view model and its LiveData are shared with the
        // online watcher and persist while this fragment is replaced.
        searchAntibioticViewModel = ViewModelProviders.of(requireActivity()).get(SearchAntibioticViewModel.class);
        searchAntiRequest antiRequest = new searchAntiRequest();
        // An initial search for the fixed text "t" is sent before any observer exists; its result
        // reaches the screen only if a later online observer receives the value the LiveData
        // holds.
        antiRequest.setAntiName("t");
        searchAntibioticViewModel.getSearchAnti(antiRequest);
        recycle = view.findViewById(R.id.Antibiotic_res);
        recycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mainAnti_res = view.findViewById(R.id.mainAnti_res);
        mainAnti_res.setLayoutManager(new LinearLayoutManager(requireActivity()));
        Anti_edittext = view.findViewById(R.id.Anti_edittext);
        txtAnti = view.findViewById(R.id.txtAnti);
        backButton = view.findViewById(R.id.backButton);
        zerostate = view.findViewById(R.id.zerostate);
        zerostate1 = view.findViewById(R.id.zerostate1);
        recycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Starting state: the recent list and its heading are shown, while the search results and
        // both empty-state images are hidden.
        mainAnti_res.setVisibility(View.GONE);
        txtAnti.setVisibility(View.VISIBLE);
        recycle.setVisibility(View.VISIBLE);
        zerostate.setVisibility(View.GONE);
        zerostate1.setVisibility(View.GONE);
        databaseHandler = new DatabaseHandler(getContext());
        searchAntibioticAdapter = new SearchAntibioticAdapter();
        // The recent list is read from the local database on the main thread each time the view is
        // created.
        searchAntibioticAdapter.setListAnti(databaseHandler.readRecentAntibiotic());
        recycle.setAdapter(searchAntibioticAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getActivity());
                Home home = new Home();
                // Home replaces this fragment without a back-stack entry, so Back does not return
                // here.
                getFragmentManager().beginTransaction().replace(R.id.flFragment, home).commit();

            }
        });

        // The connection is checked only once here; each watcher checks again on every edit and
        // can replace itself with the other mode's watcher.
        if (isNetworkAvailable()) {
            Online();

        } else {
            Offline();
        }

    }

    /**
     * Switches the screen to local search: reads the whole offline table, then adds a watcher that
     * filters it by name on each edit. Each call adds one more watcher to the search box.
     */
    private void Offline() {
        databaseOfflineMode = new DatabaseOfflineMode(getContext());
        readAntibioticsFromSQL = databaseOfflineMode.readAntibiotics();
        recycle.setVisibility(View.VISIBLE);
        Anti_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A regained connection replaces this watcher with the online one.
                if (isNetworkAvailable()) {
                    // After switching, this edit still runs the offline filter below; the online
                    // watcher handles edits from the next one on.
                    Anti_edittext.removeTextChangedListener(this);
                    Online();
                }
                ArrayList<SearchAntibioticModel> filteredList = new ArrayList<>();

                if (!Anti_edittext.getText().toString().isEmpty()) {
                    // Only the first character is upper-cased before a case-sensitive contains
                    // test: "amox" becomes "Amox" and matches "Amoxicillin", but "AMOX" stays
                    // "AMOX" and does not.
                    String query = Anti_edittext.getText().toString().substring(0, 1).toUpperCase() + Anti_edittext.getText().toString().substring(1);
                    recycle.setVisibility(View.GONE);
                    mainAnti_res.setVisibility(View.VISIBLE);
                    for (int x = 0; x < readAntibioticsFromSQL.size(); x++) {
                        // Every offline row needs a non-null name, because contains is called on
                        // it.
                        if (readAntibioticsFromSQL.get(x).getName().contains(query)) {
                            filteredList.add(readAntibioticsFromSQL.get(x));

                        }
                    }
                    if (filteredList.size() > 0) {
                        zerostate.setVisibility(View.GONE);
                        mainAnti_res.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.GONE);
                        // A fresh adapter and layout manager are set on every edit that finds
                        // matches, replacing the previous ones.
                        antiMainAdapter = new AntiMainAdapter();
                        antiMainAdapter.setAntiList(filteredList);
                        mainAnti_res.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        mainAnti_res.setAdapter(antiMainAdapter);
                    } else {
                        // No match: only the zerostate image is shown, and both lists are hidden.
                        zerostate.setVisibility(View.VISIBLE);
                        mainAnti_res.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                    }
                } else {
                    // Empty box: the recent list comes back and the offline results are hidden.
                    zerostate.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                    mainAnti_res.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Switches the screen to server search: adds a watcher that sends the text of each non-empty
     * edit through the view model and draws whatever list its LiveData delivers.
     */
    private void Online() {
        Log.d("ttt", "ttt");
        Anti_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, even one that empties the box, hides the recent-list heading, and the
                // empty-box branch below does not show it again.
                txtAnti.setVisibility(View.GONE);

                recycle.setVisibility(View.GONE);
                mainAnti_res.setVisibility(View.VISIBLE);
                // A lost connection replaces this watcher with the offline one, which reads the
                // whole database table on the main thread.
                if (!isNetworkAvailable()) {
                    // After switching, this edit still sends the online request below; the offline
                    // filter takes over from the next edit.
                    Anti_edittext.removeTextChangedListener(this);
                    Offline();
                }

                if (!Anti_edittext.getText().toString().isEmpty()) {
                    searchAntibioticViewModel = ViewModelProviders.of(requireActivity()).get(SearchAntibioticViewModel.class);
                    searchAntiRequest antiRequest = new searchAntiRequest();
                    antiRequest.setAntiName(Anti_edittext.getText().toString());
                    searchAntibioticViewModel.getSearchAnti(antiRequest);

                    // A new empty adapter is attached before the reply, so the old results
                    // disappear until the observer fills it.
                    antiMainAdapter = new AntiMainAdapter();
                    mainAnti_res.setAdapter(antiMainAdapter);

                    // The previous edit's observer is removed, and this one ends with the view.
                    searchAntibioticViewModel.AntiMutableLiveData.removeObservers(getViewLifecycleOwner());
                    // LiveData hands a new observer the value it already holds, so this can draw
                    // the previous reply before the new one arrives.
                    searchAntibioticViewModel.AntiMutableLiveData.observe(getViewLifecycleOwner(), new Observer<List<SearchAntibioticModel>>() {
                        @Override
                        public void onChanged(List<SearchAntibioticModel> searchAntibioticModels) {
                            Log.d("ttt", "wwww");
                            // A null list shows the online empty-state image zerostate1; an empty
                            // but non-null list instead shows an empty result list.
                            if (searchAntibioticModels == null) {
                                mainAnti_res.setVisibility(View.GONE);
                                recycle.setVisibility(View.GONE);
                                zerostate1.setVisibility(View.VISIBLE);
                                Log.d("ttt", "qqq");
                            } else {
                                mainAnti_res.setVisibility(View.VISIBLE);
                                zerostate1.setVisibility(View.GONE);
                                recycle.setVisibility(View.GONE);
                                antiMainAdapter.setAntiList(searchAntibioticModels);
                                Log.d("ttt", "ttt");
                            }

                        }
                    });

                } else {
                    // Empty box: the recent list returns, and both the online results and their
                    // empty-state image are hidden.
                    zerostate1.setVisibility(View.GONE);
                    mainAnti_res.setVisibility(View.GONE);
                    txtAnti.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);

                }

            }
        });

    }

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; every view lookup and listener is set in onViewCreated, which
        // runs after this returns.
        return inflater.inflate(R.layout.fragment_search_antibiotic, container, false);
    }

    /**
     * Reports whether the active network is connected. If the fragment is detached, getActivity
     * returns null, and the resulting NullPointerException is caught, so the answer is false.
     */
    public boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = null;
            if (connectivityManager != null) {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                isAvailable = true;
            }
        } catch (NullPointerException e) {

        }
        return isAvailable;
    }
}
