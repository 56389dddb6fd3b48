/*
 * Shows one disease's name, short name, overview, complications and antibiotic list in a fragment
 * with collapsible sections, and records the disease as recent when it is opened with arguments.
 * onViewCreated copies the arguments into static fields, binds the views, then picks a data source
 * by connectivity. Offline, it looks the disease up in a local table by a name kept in shared
 * preferences, or uses the argument values, then splits comma-separated antibiotic names into list
 * rows. Online, it asks an activity-scoped ViewModel for details by id and sets the section
 * listeners again on each LiveData emission. In the online path, expanding the treatment section
 * also opens any attached file in a WebView while a blocking progress dialog is shown.
 */
package com.solvovel.clinbiotics.diseaseDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.DataBase.DatabaseHandler;
import com.solvovel.clinbiotics.DataBase.DatabaseOfflineMode;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseases;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesModel;

import java.util.ArrayList;

/**
 * Fragment hosted in a container with id flFragment, which the back button replaces; each section
 * has a header (title, arrow image, underline view) and a body that is toggled between GONE and
 * VISIBLE.
 */
public class DiseaseDetails extends Fragment {
    LinearLayout TRT,ORV,TTT,Complicationslinear,Detailslinear;
    View Detailsview,Treatmentview,Complicationview;
    TextView Detailsname,Treatmentname,Complicationsname,Detailstxt,Complicationstxt,DisName,DisSmallName;
    ImageView Detailsimg,Treatmentimg,Complicationsimg;
    RecyclerView recycle;
    NestedScrollAdapter adapter;
    /**
     * Static, so the values are shared by every instance and outlive the fragment: when a later
     * instance has no arguments, the previous disease's values are still used here.
     */
    static String Dname,Did,Dsmallname,Ddetails,Dcomplications,Dantibiotic_name,Dantibiotic_small_name;
    RelativeLayout showFile;
    WebView webView;
    ProgressDialog progressBar;
    LinearLayout COM;
    SharedPreferences sharedPreferences;
    DiseaseDetailsViewModel diseaseDetailsViewModel;
    /**
     * Holds the attachment file name from the latest online emission, with "" meaning none; the
     * treatment click handler reads it to decide whether to show and load the WebView.
     */
    String attachFile = "";
    String url = "";


    /**
     * Filled only by the argument constructor; onViewCreated reads the arguments bundle and the
     * static fields instead.
     */
    String id, name, small_name, details, complications, anti_name, anti_small_name;

    DatabaseHandler databaseHandler;
    ArrayList<NestedScrollModel> listitem;
    ImageView backdis;
    ImageView backButton;


    // Required empty constructor for fragment recreation
    public DiseaseDetails() {}

    // Constructor
    public DiseaseDetails(String id, String name, String small_name, String details, String complications, String antibiotic_name, String antibiotic_small_name) {
        // A fragment recreated by the system goes through the empty constructor, so these fields
        // stay null in that case.
        this.id = id;
        this.name = name;
        this.small_name = small_name;
        this.details = details;
        this.complications = complications;
        this.anti_name = antibiotic_name;
        this.anti_small_name = antibiotic_small_name;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before the arguments are read because the arguments branch below writes the
        // disease into the recent-diseases table.
        databaseHandler = new DatabaseHandler(getContext());
        Bundle bundle = getArguments();
        // Without arguments the static D fields keep whatever an earlier instance stored, and
        // nothing is added to the recent list.
        if (bundle!=null) {
            Dname = bundle.getString("Dname");
            Did  = bundle.getString("Did");
            Dsmallname = bundle.getString("Dsmallname");
            Ddetails = bundle.getString("Ddetails");
            Dcomplications = bundle.getString("Dcomplications");
            Dantibiotic_name= bundle.getString("Dantibiotic_name");
            Dantibiotic_small_name= bundle.getString("Dantibiotic_small_name");

            // Runs on every view creation that has arguments, so reopening the same disease calls
            // the insert again; how repeats are stored depends on DatabaseHandler.
            databaseHandler.insertRecentDisease(Did,Dname,Dsmallname,Ddetails,Dcomplications,Dantibiotic_name,Dantibiotic_small_name);
            for (int i=0;i<databaseHandler.readRecentDisease().size();i++){
            }
            Log.d("Did",Did);
        }


        // ORV, TRT and COM are the clickable header rows the online branch listens on; TTT is the
        // treatment body that TRT toggles.
        ORV=view.findViewById(R.id.ORV);
        TRT=view.findViewById(R.id.TRT);
        COM=view.findViewById(R.id.COM);
        TTT=view.findViewById(R.id.TTT);
        Detailsimg=view.findViewById(R.id.Detailsimg);
        Complicationsimg=view.findViewById(R.id.Complicationsimg);


        Complicationview=view.findViewById(R.id.Complicationview);
        Complicationsname=view.findViewById(R.id.Complicationsname);


        Complicationslinear=view.findViewById(R.id.Complicationslinear);


        Complicationstxt=view.findViewById(R.id.Complicationstxt);
        Detailstxt=view.findViewById(R.id.Detailstxt);
        DisName=view.findViewById(R.id.DisName);
        DisSmallName=view.findViewById(R.id.DisSmallName);
        Treatmentimg=view.findViewById(R.id.Treatmentimg);
        Detailslinear=view.findViewById(R.id.Detailslinear);

        Treatmentview=view.findViewById(R.id.Treatmentview);
        Detailsview=view.findViewById(R.id.Detailsview);
        Treatmentname=view.findViewById(R.id.Treatmentname);
        Detailsname=view.findViewById(R.id.Detailsname);

         recycle=view.findViewById(R.id.nested_rec);

         webView=view.findViewById(R.id.webView);
         // Zoom and JavaScript are turned on once here, before any page is loaded into the WebView
         // by the treatment handler.
         webView.getSettings().setSupportZoom(true);
         webView.getSettings().setJavaScriptEnabled(true);

        // Not cancelable, so once shown by the WebChromeClient it stays up until page progress
        // reaches 100.
        progressBar = new ProgressDialog(requireActivity());
        progressBar.setMessage("Loading....");
        progressBar.setCancelable(false);

        showFile = view.findViewById(R.id.showFile);

        backButton = view.findViewById(R.id.backButton);
        // Replaces the fragment in flFragment with a new search screen; the transaction is not
        // added to the back stack, so system back will not return to this fragment.
        backButton.setOnClickListener(v -> {
            SearchDiseases searchDiseases = new SearchDiseases();
            getFragmentManager().beginTransaction().replace(R.id.flFragment,searchDiseases).commit();

        });

        // Offline, data comes from the local tables and shared preferences and listeners are set
        // once; online, data comes from the ViewModel and listeners are set on each emission.
        if(!isNetworkAvailable()){
            // These locals shadow the fields of the same names; they look up the same view ids, so
            // both point at the same views. Detailsname, Detailsview, Treatmentname and
            // Treatmentview still refer to the fields.
            TextView DisName, DisSmallName, Detailstxt, Complicationstxt;
            LinearLayout Detailslinear, Complicationslinear;
            ImageView Detailsimg, Treatmentimg, Complicationsimg;
            RecyclerView nestedRec;
            String name, smallName, details, complications, antibioticNames, antibioticSmallName;
            DisName = view.findViewById(R.id.DisName);
            DisSmallName = view.findViewById(R.id.DisSmallName);
            Detailstxt = view.findViewById(R.id.Detailstxt);
            Complicationstxt = view.findViewById(R.id.Complicationstxt);
            Detailslinear = view.findViewById(R.id.Detailslinear);
            Complicationslinear = view.findViewById(R.id.Complicationslinear);
            Detailsimg = view.findViewById(R.id.Detailsimg);
            Treatmentimg = view.findViewById(R.id.Treatmentimg);
            Complicationsimg = view.findViewById(R.id.Complicationsimg);
            nestedRec = view.findViewById(R.id.nested_rec);

            sharedPreferences = view.getContext().getSharedPreferences("LoadDisease", Context.MODE_PRIVATE);
            // The disease name to look up is read from the LoadDisease preferences; if the key is
            // absent it is "" and will only match a row whose name is "".
            name = sharedPreferences.getString("name","");
            sharedPreferences.edit().clear();
            DatabaseOfflineMode databaseOfflineMode = new DatabaseOfflineMode(getContext());
            ArrayList<SearchDiseasesModel> modelArrayList = databaseOfflineMode.readDiseases();
            Log.d("Size", "" + modelArrayList.size());
            // Defaults used when no offline row matches the name, so the sections then show empty
            // text and the toggles report no data.
            smallName = "";
            details = "";
            complications = "";
            antibioticNames = "";
            antibioticSmallName = "";
            // Exact, case-sensitive match on name; the first matching row wins and the loop stops.
            // For example, looking up "Otitis" skips a row named "otitis".
            for(int i=0;i<modelArrayList.size();i++){
                Log.d("Comparison", modelArrayList.get(i).getName() + " == " + name);
                if(modelArrayList.get(i).getName().equals(name)){
                    Log.d("OKkkkk", "YES");
                    smallName = modelArrayList.get(i).getSmallName();
                    details = modelArrayList.get(i).getDetails();
                    complications = modelArrayList.get(i).getComplication();
                    antibioticNames = modelArrayList.get(i).getAntibioticName();
                    antibioticSmallName = modelArrayList.get(i).getAntibioticSmallName();
                    break;
                }
            }

            Log.d("Dataaaaaaaaa", "\nName = " + name + "\nSmallName = " + smallName + "\nDetails = " + details + "\nComplications = " + complications + "\nAntibioticNames = " + antibioticNames + "\nAntibioticSmallNames = " + antibioticSmallName);

            // When the search state flag is false, every value found above is discarded in favour
            // of the static argument values, which may be null if no bundle has ever been seen.
            if(!SearchDiseases.SEARCH_STATE){
                name = Dname;
                smallName = Dsmallname;
                details = Ddetails;
                complications = Dcomplications;
                antibioticNames = Dantibiotic_name;
                antibioticSmallName = Dantibiotic_small_name;
            }

            ArrayList<NestedScrollModel> models = new ArrayList<NestedScrollModel>();

            // If either list is null no rows are built, models stays empty and the treatment
            // toggles show the no-data toast.
            if(antibioticNames!=null && antibioticSmallName!=null) {
                // Split the comma-separated antibiotic names and short names
                String antibioticName, antibioticSmallname;
                antibioticName = "";
                antibioticSmallname = "";
                ArrayList<String> antiName = new ArrayList<String>();
                // Splits on each comma by hand. "Amoxicillin,Cefuroxime" gives two entries; a
                // trailing comma adds nothing more; two adjacent commas produce an empty entry
                // between them.
                for (int i = 0; i < antibioticNames.length(); i++) {
                    if (antibioticNames.charAt(i) != ',') {
                        antibioticName += antibioticNames.charAt(i);
                    } else {
                        antiName.add(antibioticName);
                        antibioticName = "";
                    }
                }
                // Adds the text after the last comma, which the loop never flushes because no
                // comma follows it.
                if (antibioticName != "") {
                    antiName.add(antibioticName);
                }
                ArrayList<String> antiSmallName = new ArrayList<String>();
                for (int i = 0; i < antibioticSmallName.length(); i++) {
                    if (antibioticSmallName.charAt(i) != ',') {
                        antibioticSmallname += antibioticSmallName.charAt(i);
                    } else {
                        antiSmallName.add(antibioticSmallname);
                        antibioticSmallname = "";
                    }
                }
                if (antibioticSmallname != "") {
                    antiSmallName.add(antibioticSmallname);
                }


                // Pairs names and short names by index, so the short-name string must have at
                // least as many comma-separated parts as the name string; with fewer, get(i)
                // throws IndexOutOfBoundsException.
                for (int i = 0; i < antiName.size(); i++) {
                    models.add(new NestedScrollModel(antiName.get(i), antiSmallName.get(i)));
                }
                // Offline uses a fresh adapter on the local RecyclerView; the list itself stays
                // hidden or shown according to the toggles below.
                NestedScrollAdapter nestedAdapter = new NestedScrollAdapter();
                nestedRec.setLayoutManager(new LinearLayoutManager(requireActivity()));
                nestedAdapter.setscrollList(models);
                nestedRec.setAdapter(nestedAdapter);
            }

            DisName.setText(name);
            DisSmallName.setText(smallName);
            Detailstxt.setText(details);
            // Copied into effectively final locals so the anonymous click listeners can capture
            // them.
            String finalComplications = complications;
            Complicationstxt.setText(finalComplications);
            String finalDetails = details;
            // The title and the arrow image of each section get identical handlers, so tapping
            // either one toggles the same body.
            Detailsname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty overview never expands; it only shows a toast. Otherwise the body
                    // flips between VISIBLE and GONE, the arrow rotates to 90 or back to 0, and
                    // the header turns blue (#1572a1) or grey (#8f9bb3).
                    if(finalDetails.isEmpty()){
                        Toast.makeText(getContext(), "No data in Overview", Toast.LENGTH_SHORT).show();
                    } else if (Detailslinear.getVisibility() == View.VISIBLE) {
                        Detailslinear.setVisibility(View.GONE);
                        Detailsimg.animate().rotation(0).start();
                        Detailsview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Detailsname.setTextColor(Color.parseColor("#8f9bb3"));
                    }else if (Detailslinear.getVisibility() == View.GONE){
                        Detailslinear.setVisibility(View.VISIBLE);
                        Detailsimg.animate().rotation(90).start();
                        Detailsview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Detailsname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });
            Detailsimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(finalDetails.isEmpty()){
                        Toast.makeText(getContext(), "No data in Overview", Toast.LENGTH_SHORT).show();
                    } else if (Detailslinear.getVisibility() == View.VISIBLE) {
                        Detailslinear.setVisibility(View.GONE);
                        Detailsimg.animate().rotation(0).start();
                        Detailsview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Detailsname.setTextColor(Color.parseColor("#8f9bb3"));
                    }else if (Detailslinear.getVisibility() == View.GONE){
                        Detailslinear.setVisibility(View.VISIBLE);
                        Detailsimg.animate().rotation(90).start();
                        Detailsview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Detailsname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            ArrayList<NestedScrollModel> finalModels = models;
            Treatmentname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Treatment toggles the RecyclerView itself rather than a wrapper layout, and
                    // counts as empty when no antibiotic rows were built.
                    if(finalModels.isEmpty()){
                        Toast.makeText(getContext(), "No data in Treatment", Toast.LENGTH_SHORT).show();
                    } else if (nestedRec.getVisibility() == View.VISIBLE) {
                        nestedRec.setVisibility(View.GONE);
                        Treatmentimg.animate().rotation(0).start();
                        Treatmentview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Treatmentname.setTextColor(Color.parseColor("#8f9bb3"));
                    }else if (nestedRec.getVisibility() == View.GONE){
                        nestedRec.setVisibility(View.VISIBLE);
                        Treatmentimg.animate().rotation(90).start();
                        Treatmentview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Treatmentname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });
            Treatmentimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(finalModels.isEmpty()){
                        Toast.makeText(getContext(), "No data in Treatment", Toast.LENGTH_SHORT).show();
                    } else if (nestedRec.getVisibility() == View.VISIBLE) {
                        nestedRec.setVisibility(View.GONE);
                        Treatmentimg.animate().rotation(0).start();
                        Treatmentview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Treatmentname.setTextColor(Color.parseColor("#8f9bb3"));
                    }else if (nestedRec.getVisibility() == View.GONE){
                        nestedRec.setVisibility(View.VISIBLE);
                        Treatmentimg.animate().rotation(90).start();
                        Treatmentview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Treatmentname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });

            Complicationsname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as the overview, keyed on the complications text captured above.
                    if(finalComplications.isEmpty()){
                        Toast.makeText(getContext(), "No data in Complications", Toast.LENGTH_SHORT).show();
                    } else if (Complicationslinear.getVisibility() == View.VISIBLE) {
                        Complicationslinear.setVisibility(View.GONE);
                        Complicationsimg.animate().rotation(0).start();
                        Complicationview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Complicationsname.setTextColor(Color.parseColor("#8f9bb3"));
                    }else if (Complicationslinear.getVisibility() == View.GONE){
                        Complicationslinear.setVisibility(View.VISIBLE);
                        Complicationsimg.animate().rotation(90).start();
                        Complicationview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Complicationsname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });
            Complicationsimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(finalComplications.isEmpty()){
                        Toast.makeText(getContext(), "No data in Complications", Toast.LENGTH_SHORT).show();
                    } else if (Complicationslinear.getVisibility() == View.VISIBLE) {
                        Complicationslinear.setVisibility(View.GONE);
                        Complicationsimg.animate().rotation(0).start();
                        Complicationview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                        Complicationsname.setTextColor(Color.parseColor("#8f9bb3"));
                    }else if (Complicationslinear.getVisibility() == View.GONE){
                        Complicationslinear.setVisibility(View.VISIBLE);
                        Complicationsimg.animate().rotation(90).start();
                        Complicationview.setBackgroundColor(Color.parseColor("#1572a1"));
                        Complicationsname.setTextColor(Color.parseColor("#1572a1"));
                    }
                }
            });
        }
        else {


            // Scoped to the activity, so the same ViewModel and LiveData are shared with other
            // fragments of that activity and survive this fragment's view.
            diseaseDetailsViewModel = ViewModelProviders.of(requireActivity()).get(DiseaseDetailsViewModel.class);



            // Replaces any model left from an earlier disease with a blank one, so the first
            // emission after observe carries the blank model until the fetch delivers.
            diseaseDetailsViewModel.DiseaseDetailsMutableLiveData.setValue(new DiseaseDetailsModel());

            // Fetches by the static Did from the arguments; results are expected to arrive through
            // DiseaseDetailsMutableLiveData, which the observer below handles.
            diseaseDetailsViewModel.getDiseaseDetails(Did);

            // The observer is tied to the fragment's view and ends with it. It sets the listeners
            // again on every emission.
            diseaseDetailsViewModel.DiseaseDetailsMutableLiveData.observe(getViewLifecycleOwner(), new Observer<DiseaseDetailsModel>() {
                @Override
                public void onChanged(DiseaseDetailsModel postModels) {

                    // Name and short name are written on every emission; details and complications
                    // are written only when their section is expanded.
                    DisName.setText(postModels.getName());
                    DisSmallName.setText(postModels.getSmallName());


                    // A null attachment is stored as "" so the treatment handler can test it with
                    // equals without a null check.
                    if (postModels.getAttachFile() == null) {
                        attachFile = "";
                        showFile.setVisibility(View.GONE);
                    } else {
                        attachFile = postModels.getAttachFile();
                        showFile.setVisibility(View.VISIBLE);
                    }


                    // The listener captures this emission's model, so a click always uses the
                    // latest model.
                    TRT.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // TTT being GONE means the section is collapsed, so this click expands
                            // it and builds the list and attachment view.
                            if (TTT.getVisibility() == View.GONE) {
                                TTT.setVisibility(View.VISIBLE);
                                Treatmentimg.animate().rotation(90).start();
                                Treatmentview.setBackgroundColor(Color.parseColor("#1572a1"));
                                Treatmentname.setTextColor(Color.parseColor("#1572a1"));

                                // With a non-empty list a new LinearLayoutManager and adapter are
                                // made on each expand, and the list is handed to the adapter after
                                // it is attached. With an empty list the RecyclerView visibility
                                // is left as it was.
                                if(postModels.getAllAntibiotic().size()!=0){
                                    if(postModels.getAllAntibiotic().size()>0){
                                        recycle.setVisibility(View.VISIBLE);
                                        recycle.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                        adapter = new NestedScrollAdapter();
                                        recycle.setAdapter(adapter);
                                        adapter.setscrollList(postModels.getAllAntibiotic());
                                    }else {
                                        recycle.setVisibility(View.GONE);
                                    }

                                }

                                // The attachment is loaded again on each expand of the treatment
                                // section.
                                if (attachFile.equals("")) {
                                    showFile.setVisibility(View.GONE);
                                } else {
                                    showFile.setVisibility(View.VISIBLE);
                                    // The file name is appended to a fixed base path and passed to
                                    // an embedded document viewer page.
                                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=https://assets.example/clin-biotics/public/assets/company/"+attachFile);
                                    webView.setWebViewClient(new WebViewClient() {
                                        // Loads every navigated link inside this WebView and
                                        // returns true so the host does not hand it to another
                                        // app.
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            view.loadUrl(url);
                                            return true;
                                        }
                                    });
                                    webView.setWebChromeClient(new WebChromeClient() {

                                        @Override
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            // Shows the dialog while progress is below 100 and
                                            // dismisses it at exactly 100; show is called
                                            // repeatedly as progress rises.
                                            if (newProgress < 100) {
                                                progressBar.show();
                                            }
                                            if (newProgress == 100) {
                                                progressBar.dismiss();
                                            }
                                        }
                                    });
                                }


                            } else {
                                // Collapsing resets the arrow and colours and hides the list, the
                                // body and the attachment view together.
                                Treatmentimg.animate().rotation(0).start();
                                Treatmentview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                Treatmentname.setTextColor(Color.parseColor("#8f9bb3"));
                                recycle.setVisibility(View.GONE);
                                TTT.setVisibility(View.GONE);
                                showFile.setVisibility(View.GONE);

                            }
                        }
                    });
                    ORV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.d("size", ""+postModels.getDetails());
                            // An empty details string only shows a toast; the section never
                            // expands.
                            if (!postModels.getDetails().isEmpty()) {
                                if (Detailslinear.getVisibility() == View.GONE) {
                                    Detailsimg.animate().rotation(90).start();
                                    Detailsview.setBackgroundColor(Color.parseColor("#1572a1"));
                                    Detailsname.setTextColor(Color.parseColor("#1572a1"));
                                    Detailslinear.setVisibility(View.VISIBLE);
                                    // The text is set on each expand, so it reflects the model
                                    // captured by this listener.
                                    Detailstxt.setText(postModels.getDetails());
                                } else {
                                    Detailsimg.animate().rotation(0).start();
                                    Detailsview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                    Detailsname.setTextColor(Color.parseColor("#8f9bb3"));
                                    Detailslinear.setVisibility(View.GONE);
                                }
                            } else Toast.makeText(requireActivity(), "No data in Details", Toast.LENGTH_SHORT).show();

                        }
                    });
                    COM.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same toggle as details, applied to the complications text from this
                            // emission.
                            if (!postModels.getComplication().isEmpty()) {
                                if (Complicationslinear.getVisibility() == View.GONE) {
                                    Complicationsimg.animate().rotation(90).start();
                                    Complicationview.setBackgroundColor(Color.parseColor("#1572a1"));
                                    Complicationsname.setTextColor(Color.parseColor("#1572a1"));
                                    Complicationslinear.setVisibility(View.VISIBLE);
                                    Complicationstxt.setText(postModels.getComplication());
                                } else {
                                    Complicationsimg.animate().rotation(0).start();
                                    Complicationview.setBackgroundColor(Color.parseColor("#8f9bb3"));
                                    Complicationsname.setTextColor(Color.parseColor("#8f9bb3"));
                                    Complicationslinear.setVisibility(View.GONE);
                                }
                            } else Toast.makeText(requireActivity(), "No data in Complication", Toast.LENGTH_SHORT).show();

                        }
                    });
                }
            });

        }

    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_disease_details, container, false);
    }


    /**
     * Returns true only when the ConnectivityManager reports an active network that is connected.
     * When the fragment has no activity, getActivity() returns null, the call throws
     * NullPointerException, and the catch returns false, which sends onViewCreated to the offline
     * branch.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            // getSystemService may return null, leaving networkInfo null, which gives false.
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            return networkInfo != null && networkInfo.isConnected();
        } catch (NullPointerException e) {
            return false;
        }
    }

}
