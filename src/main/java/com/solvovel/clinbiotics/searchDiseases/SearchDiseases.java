/*
 * Fragment for searching diseases: a list of recent diseases from DatabaseHandler is shown until
 * the user types, and then results appear in a second RecyclerView backed by a MainDisAdapter.
 * With a connection, each edit sends the text through the activity-scoped SearchDiseasesViewModel
 * and shows what its DisMutableLiveData delivers. Without one, the text is matched against all
 * diseases read from DatabaseOfflineMode. The two text watchers hand over to each other when
 * connectivity changes, and an empty box restores the recent list. The back button hides the
 * keyboard and swaps in Home.
 */
package com.solvovel.clinbiotics.searchDiseases;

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

import com.google.android.material.button.MaterialButton;
import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.DataBase.DatabaseOfflineMode;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.home.Home;
import com.solvovel.clinbiotics.request.searchDiseasesRequest;

import java.util.ArrayList;
import java.util.List;

public class SearchDiseases extends Fragment {
    DatabaseOfflineMode databaseOfflineMode;
    /**
     * Public and static, so one value is shared by every instance; the adapters set it when a row
     * is tapped, true from search results and false from the recent list.
     */
    public static boolean SEARCH_STATE = true;
    TextView txtDis;
    /**
     * recycle shows recent diseases (diseases_res) and recyclee shows search results
     * (mainDis_res); the watchers show one and hide the other as the text changes.
     */
    RecyclerView recycle, recyclee;
    MainDisAdapter mainDisAdapter;
    EditText SearchDisTxt;
    SearchDiseasesViewModel searchDiseasesViewModel;
    MaterialButton materialButton;
    /**
     * zerostate is shown when a search finds nothing; zerostate1 is hidden at start and not
     * touched again here.
     */
    ImageView zerostate,zerostate1;
    /**
     * Every disease from the offline database, loaded in Offline() and filtered in memory on each
     * edit.
     */
    ArrayList<SearchDiseasesModel> readDiseasesFromSQL;
    DatabaseHandler databaseHandler;
    SearchDiseasesAdapter adapter;
    /**
     * Declared but not assigned anywhere in this class.
     */
    ArrayList<SearchDiseasesModel> listitem;
    ImageView backButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Scoped to the activity, so the same ViewModel and its LiveData outlive this fragment
        // being replaced and recreated.
        searchDiseasesViewModel = ViewModelProviders.of(requireActivity()).get(SearchDiseasesViewModel.class);
        searchDiseasesRequest searchDiseasesRequest = new searchDiseasesRequest();
        searchDiseasesRequest.setDiseaseName("q");
        searchDiseasesViewModel.getSearchDiseases(searchDiseasesRequest);
        materialButton = view.findViewById(R.id.btnDownloadPdf);
        txtDis =  view.findViewById(R.id.txtDis);
        zerostate = view.findViewById(R.id.zerostate);
        zerostate1 = view.findViewById(R.id.zerostate1);
        recyclee = view.findViewById(R.id.mainDis_res);
        recyclee.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recycle =  view.findViewById(R.id.diseases_res);
        recycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        SearchDisTxt = view.findViewById(R.id.SearchDisTxt);
        // Start state: the recent list and its heading are visible, while the results list and
        // both empty-state images are hidden.
        recyclee.setVisibility(View.GONE);
        txtDis.setVisibility(View.VISIBLE);
        recycle.setVisibility(View.VISIBLE);
        zerostate.setVisibility(View.GONE);
        zerostate1.setVisibility(View.GONE);
        databaseHandler = new DatabaseHandler(getContext());

        adapter = new SearchDiseasesAdapter();
       // This loop only logs each recent entry's complication; nothing is displayed by it.
       for(int i = 0;i<databaseHandler.readRecentDisease().size();i++) {
        Log.d("DATAAAAaAaAaAAAaAAAA", databaseHandler.readRecentDisease().get(i).getComplication() + ".");
    }
        // The recent list is read once here; deleting an entry in SearchDiseasesAdapter reloads
        // the whole fragment so this runs again.
        adapter.setList(databaseHandler.readRecentDisease());
        recycle.setAdapter(adapter);
        Log.d("DATAAAAAssss",adapter.getItemCount() +"");

        backButton = view.findViewById(R.id.backButton);
        databaseOfflineMode = new DatabaseOfflineMode(getContext());
        // Tapping the box asks for the keyboard with SHOW_IMPLICIT.
        SearchDisTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(SearchDisTxt, InputMethodManager.SHOW_IMPLICIT);

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getActivity());
                Home homeFragment = new Home();
                // Home replaces this fragment without a back-stack entry being added for this
                // transaction.
                getFragmentManager().beginTransaction().replace(R.id.flFragment, homeFragment).commit();
            }
        });
   // Connectivity is checked once here; each watcher then checks again on every edit and may
   // replace itself with the other mode's watcher.
   if (isNetworkAvailable()) {
            Online();
        } else {
            Offline();
        }

    }


    /**
     * Loads all stored diseases, then adds a watcher that filters them locally. Each call adds one
     * more watcher, so switching modes depends on the caller first removing the old one, as the
     * online watcher does before calling this.
     */
    private void Offline() {
        databaseOfflineMode = new DatabaseOfflineMode(getContext());
        readDiseasesFromSQL = databaseOfflineMode.readDiseases();
        recycle.setVisibility(View.VISIBLE);

        SearchDisTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A regained connection replaces this watcher with the online one.
                if(isNetworkAvailable()) {
                    SearchDisTxt.removeTextChangedListener(this);
                    Online();
                }

                ArrayList<SearchDiseasesModel> searchList = new ArrayList<>();

                // Empty text brings back the recent list; the substring(0,1) below relies on this
                // check to have at least one character.
                if (!SearchDisTxt.getText().toString().isEmpty()) {
                    // Stored names start with a capital letter
                    String s = SearchDisTxt.getText().toString().substring(0,1).toUpperCase() +
                            SearchDisTxt.getText().toString().substring(1);
                    recycle.setVisibility(View.GONE);
                    recyclee.setVisibility(View.VISIBLE);

                    // Matching is a case-sensitive contains on the capitalised text: typing "pneu"
                    // becomes "Pneu", which matches "Pneumonia" but not "Aspiration pneumonia".
                    for (int i = 0; i < readDiseasesFromSQL.size(); i++) {
                        if (readDiseasesFromSQL.get(i).getName().contains(s)) {

                            searchList.add(readDiseasesFromSQL.get(i));

                        }
                    }
                    if (searchList.size() > 0) {
                        zerostate.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        recyclee.setVisibility(View.VISIBLE);
                        // A new adapter is made for each edit that finds matches, so no rows from
                        // the previous edit remain.
                        mainDisAdapter = new MainDisAdapter();
                        mainDisAdapter.setListDis(searchList);
                        recyclee.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        recyclee.setAdapter(mainDisAdapter);

                    } else {
                        // No match: both lists are hidden and only the empty-state image is
                        // visible.
                        zerostate.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.GONE);
                        recyclee.setVisibility(View.GONE);
                    }
                } else {
                    zerostate.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                    recyclee.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Adds a watcher that queries the ViewModel on each edit; like Offline, each call adds one
     * watcher, and the offline watcher removes itself before calling this.
     */
    private void Online() {

        SearchDisTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; clearing the text shows the recent list again below.
                txtDis.setVisibility(View.GONE);
                recycle.setVisibility(View.GONE);
                recyclee.setVisibility(View.VISIBLE);


                // A lost connection replaces this watcher with the offline one.
                if (!isNetworkAvailable()) {
                    SearchDisTxt.removeTextChangedListener(this);
                    Offline();
                }
                if (!SearchDisTxt.getText().toString().isEmpty()) {
                    // Each edit sends the whole current text as a new request; the response
                    // arrives through DisMutableLiveData rather than as a return value.
                    searchDiseasesViewModel = ViewModelProviders.of(requireActivity()).get(SearchDiseasesViewModel.class);
                    searchDiseasesRequest searchDiseasesRequest = new searchDiseasesRequest();
                    searchDiseasesRequest.setDiseaseName(SearchDisTxt.getText().toString());
                    searchDiseasesViewModel.getSearchDiseases(searchDiseasesRequest);

                    // Attaching a fresh, empty adapter clears the previous results until the
                    // observer below supplies the new list.
                    mainDisAdapter = new MainDisAdapter();
                    recyclee.setAdapter(mainDisAdapter);

                    // The previous edit's observer is removed, and this one ends with the view.
                    searchDiseasesViewModel.DisMutableLiveData.removeObservers(getViewLifecycleOwner());
                    searchDiseasesViewModel.DisMutableLiveData.observe(getViewLifecycleOwner(), new Observer<List<SearchDiseasesModel>>() {
                        @Override
                        public void onChanged(List<SearchDiseasesModel> searchDiseasesModels) {
                            Log.d("ttt", "wwww");
                            // A null list is treated as no results and shows the empty-state
                            // image.
                            if (searchDiseasesModels == null) {
                                recyclee.setVisibility(View.GONE);
                                recycle.setVisibility(View.GONE);
                                zerostate.setVisibility(View.VISIBLE);
                                Log.d("ttt", "qqq");

                            } else {
                                recyclee.setVisibility(View.VISIBLE);
                                recycle.setVisibility(View.GONE);
                                zerostate.setVisibility(View.GONE);
                                mainDisAdapter.setListDis(searchDiseasesModels);
                                Log.d("ttt", "ttt");
                            }

                        }
                    });
                } else {

                    // Cleared text: the results are hidden and the recent list is shown again;
                    // txtDis stays hidden once typing has started, since only onViewCreated makes
                    // it visible.
                    recyclee.setVisibility(View.GONE);
                    txtDis.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                }

            }

        });
    }

    /**
     * Same approach as the adapters' helper: with nothing focused, a new unattached View is used
     * so getWindowToken is not called on null.
     */
    public void hideKeyboard(Activity context) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = context.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(context);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; all wiring waits for onViewCreated, when the views exist.
        return inflater.inflate(R.layout.fragment_search_diseases, container, false);

    }

    /**
     * Returns true only when the active network reports connected. A missing manager or no active
     * network gives false, and so does a NullPointerException, such as getActivity() returning
     * null after the fragment is detached.
     */
    public boolean isNetworkAvailable() {
        boolean isAvailable;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (cm != null) {
                networkInfo = cm.getActiveNetworkInfo();
            }
            isAvailable = networkInfo != null && networkInfo.isConnected();
        } catch (NullPointerException e) {
            isAvailable = false;
        }
        return isAvailable;
    }
}
