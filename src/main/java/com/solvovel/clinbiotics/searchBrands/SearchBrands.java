/*
 * Brand search screen that searches either the server or a local copy of the brands, depending on
 * connectivity. On start it shows the list from DatabaseHandler.readRecentBrand in sub_res and
 * then attaches one text watcher. The Online watcher sends each non-empty query through the
 * activity-scoped SearchBrandsViewModel and shows its LiveData result. The Offline watcher filters
 * brands read once from DatabaseOfflineMode. Each watcher checks connectivity after every edit and
 * hands over to the other one, while the two lists, the empty-state image and the heading are
 * toggled to match.
 */
package com.solvovel.clinbiotics.searchBrands;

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
import com.solvovel.clinbiotics.request.searchBrandrequest;

import java.util.ArrayList;
import java.util.List;

public class SearchBrands extends Fragment {
    /**
     * Feeds recycle (sub_res) with the stored list; its delete icon rebuilds this whole fragment.
     */
    SearchBrandsAdapter adapter;
    /**
     * recyclee (main_res) shows search results and recycle (sub_res) shows the stored list; in
     * every watcher branch at most one of them is left visible.
     */
    RecyclerView recycle,recyclee;
    ImageView zerostate,backButton;
    TextView txtt;
    MainRecyclerAdapter mainRecyclerAdapter;
    SearchBrandsViewModel searchBrandsViewModel;
    EditText search_edittext;

    /**
     * Read once when Offline runs and filtered on each edit, so changes to the local database show
     * up only after Offline runs again.
     */
    ArrayList<SearchBrandsModel> readBrandsFromSQL;
    DatabaseHandler databaseHandler;
    DatabaseOfflineMode databaseOfflineMode;



    public SearchBrands() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_brands, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        txtt=view.findViewById(R.id.txtt);
        zerostate=view.findViewById(R.id.zerostate);
        recyclee=view.findViewById(R.id.main_res);
        recyclee.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recycle=view.findViewById(R.id.sub_res);
        backButton=view.findViewById(R.id.backButton);
        recycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
        search_edittext=view.findViewById(R.id.search_edittext);
        
        recyclee.setVisibility(View.VISIBLE);
        txtt.setVisibility(View.VISIBLE);
        zerostate.setVisibility(View.GONE);

        databaseHandler=new DatabaseHandler(getContext());
        adapter=new SearchBrandsAdapter();
        // Read once per view creation; deleting an entry replaces this fragment with a new one,
        // which runs this read again.
        adapter.setList(databaseHandler.readRecentBrand());
        recycle.setAdapter(adapter);
        // Undoes the VISIBLE set above, so the screen opens on the stored list and heading only.
        recyclee.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(getActivity());
                Home fragment=new Home();
                // This replace is not added to the back stack.
                getFragmentManager().beginTransaction().replace(R.id.flFragment, fragment).commit();
            }
        });

        Log.d("ttt","ttt");
        // Chooses the search source once here; each text watcher replaces itself with the other
        // one if connectivity changes.
        if(isNetworkAvailable()){
            Online();
        }
        else {
            Offline();
        }





    }

    /**
     * Loads every brand from DatabaseOfflineMode and attaches a watcher that filters them in
     * memory after each edit.
     */
    private void Offline(){
        databaseOfflineMode=new DatabaseOfflineMode(getContext());
        readBrandsFromSQL=databaseOfflineMode.readBrands();

        search_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<SearchBrandsModel> filteredList=new ArrayList<>();

                // A regained connection replaces this watcher with the online one for the
                // following edits.
                if(isNetworkAvailable()){
                    // Only later edits go to the server; the local filter below still runs for
                    // this edit.
                    search_edittext.removeTextChangedListener(this);
                    Online();
                }

                if(!search_edittext.getText().toString().isEmpty()){
                    // Only the first character is upper-cased before a case-sensitive contains
                    // match. For example, typing "ab" searches for "Ab", which matches "Abc" and
                    // "XAbc" but not "xabc".
                    String query=search_edittext.getText().toString().substring(0,1).toUpperCase()+search_edittext.getText().toString().substring(1);

                    for (int i = 0; i < readBrandsFromSQL.size(); i++) {
                        if(readBrandsFromSQL.get(i).getName().contains(query)){
                            filteredList.add(readBrandsFromSQL.get(i));
                        }
                    }
                    Log.d("SaZ", ""+filteredList.size());
                    if(filteredList.size()>0){
                        zerostate.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);
                        recyclee.setVisibility(View.VISIBLE);
                        mainRecyclerAdapter=new MainRecyclerAdapter();
                        mainRecyclerAdapter.setListt(filteredList);
                        recyclee.setLayoutManager(new LinearLayoutManager(requireActivity()));
                        recyclee.setAdapter(mainRecyclerAdapter);
                    }
                    else {
                        // With no match, only the empty-state image is shown and both lists are
                        // hidden.
                        zerostate.setVisibility(View.VISIBLE);
                        recyclee.setVisibility(View.GONE);
                        recycle.setVisibility(View.GONE);

                    }

                }
                else {
                    // An empty box returns to the stored list.
                    zerostate.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                    recyclee.setVisibility(View.GONE);

                }


            }
        });
    }
    /**
     * Attaches a watcher that sends the typed text to the server after each edit and shows the
     * ViewModel's LiveData in a fresh results adapter.
     */
    private void Online(){

        search_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The heading is hidden on every edit, including one that clears the box, and no
                // branch of this watcher shows it again.
                txtt.setVisibility(View.GONE);
                recycle.setVisibility(View.GONE);
                recyclee.setVisibility(View.VISIBLE);
                // Going offline mid-typing replaces this watcher with the local one.
                if(!isNetworkAvailable()){
                    // The rest of this call still sends a server request for the current text;
                    // only later edits use the local filter.
                    search_edittext.removeTextChangedListener(this);
                    Offline();
                }


                if(!search_edittext.getText().toString().isEmpty()){
                    // The ViewModel is scoped to the activity, so it outlives this fragment and
                    // keeps the last posted list. A newly attached observer receives that stored
                    // value at once, so the previous search's rows appear until the new reply
                    // arrives.
                    searchBrandsViewModel= ViewModelProviders.of(requireActivity()).get(SearchBrandsViewModel.class);
                    searchBrandrequest requestt=new searchBrandrequest();
                    requestt.setBrandName(search_edittext.getText().toString());
                    // Returns before the reply comes back, and the result comes through
                    // brandsMutableLiveData. A failed call posts nothing there, so the last list
                    // stays on screen.
                    searchBrandsViewModel.getSearchBrands(requestt);
                    // Each edit installs a new adapter that only the observer below fills.
                    mainRecyclerAdapter=new MainRecyclerAdapter();
                    recyclee.setAdapter(mainRecyclerAdapter);
                    // The previous edit's observer is removed, and this one ends with the view.
                    searchBrandsViewModel.brandsMutableLiveData.removeObservers(getViewLifecycleOwner());
                    searchBrandsViewModel.brandsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<List<SearchBrandsModel>>() {
                        @Override
                        public void onChanged(List<SearchBrandsModel> searchBrandsModel) {
                            Log.d("ttt","wwww");
                            // A reply without a body arrives as null and shows the empty state. An
                            // empty list takes the other branch and shows no rows, without the
                            // empty-state image.
                            if(searchBrandsModel==null){
                                recyclee.setVisibility(View.GONE);
                                recycle.setVisibility(View.GONE);
                                zerostate.setVisibility(View.VISIBLE);
                                Log.d("ttt","qqq");
                            }
                            else {
                                recyclee.setVisibility(View.VISIBLE);
                                recycle.setVisibility(View.GONE);
                                zerostate.setVisibility(View.GONE);
                                mainRecyclerAdapter.setListt(searchBrandsModel);
                                Log.d("ttt","ttt");

                            }

                        }
                    });

                }
                else {
                    // Clearing the box shows the stored list again without sending a request, and
                    // the observer from the last query stays attached.
                    recyclee.setVisibility(View.GONE);
                    txtt.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);

                }


            }
        });
    }

    /**
     * Called from the back button so the keyboard opened by the search box closes before Home
     * replaces this fragment.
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
    /**
     * Returns true only when an active network exists and reports itself connected. When the
     * fragment is detached, getActivity returns null, the call throws NullPointerException, and
     * the handler reports offline.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }
}
