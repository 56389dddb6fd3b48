/*
 * Shows how many rows four offline tables hold and, when the download button is pressed, fetches
 * four lists through an activity-scoped view model and writes them into the local database.
 * onCreateView reads each table once to fill its label, sends the back button to Home, and gates
 * downloads on a connection check and the static OK flag. Each Load method starts a request, then
 * observes the matching LiveData with the activity as owner. On each emission it merges new items
 * into its API list, inserts them, re-reads its table and refreshes its label. Because OK is
 * static, it stays set for every later instance of this fragment until the process ends.
 */
package com.solvovel.clinbiotics.AboutUs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.button.MaterialButton;
import com.solvovel.clinbiotics.DataBase.DatabaseOfflineMode;
import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.home.Home;
import com.solvovel.clinbiotics.home.HomeModel;
import com.solvovel.clinbiotics.request.HomeSearch;
import com.solvovel.clinbiotics.request.searchAntiRequest;
import com.solvovel.clinbiotics.request.searchBrandrequest;
import com.solvovel.clinbiotics.request.searchDiseasesRequest;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibioticModel;
import com.solvovel.clinbiotics.searchBrands.SearchBrandsModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AboutUsFragment extends Fragment {

    ImageView backButton;
    MaterialButton materialButtonDownload;
    AboutUsViewModel aboutUsViewModel;
    TextView textViewDiseaseData, textViewAntibioticData, textViewBrandData, textViewHomeData;
    /**
     * The SQL lists hold what was last read from the local tables; the API lists gather items the
     * view model delivers, kept unique by id, or by name for home items.
     */
    ArrayList<SearchAntibioticModel> arrayListAntibioticSQL,arrayListAntibioticAPI;
    ArrayList<SearchBrandsModel> arrayListBrandSQL,arrayListBrandAPI;
    ArrayList<SearchDiseasesModel> arrayListDiseaseSQL,arrayListDiseaseAPI;
    ArrayList<HomeModel> arrayListHomeSQL,arrayListHomeAPI;

    View view;
    DatabaseOfflineMode databaseOfflineMode;
    /**
     * Shared by all instances. After one download starts, every later press shows "No New Items",
     * even from a newly created fragment.
     */
    public static boolean OK=false;
    /**
     * First index handed to insertHome. It grows by one per insert and is never reset, so a first
     * emission of 3 items uses 1, 2 and 3, and the next emission starts at 4.
     */
    public int GENERAL_INDEX=1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about_us, container, false);
        materialButtonDownload = view.findViewById(R.id.btnDownloadPdf);
        textViewHomeData = view.findViewById(R.id.textViewHomeData);
        textViewDiseaseData = view.findViewById(R.id.textViewDiseaseData);
        textViewAntibioticData = view.findViewById(R.id.textViewAntibioticData);
        textViewBrandData = view.findViewById(R.id.textViewBrandData);

        // Scoped to the activity, so the same instance and its LiveData are shared with other
        // fragments of that activity and outlive this fragment's view.
        aboutUsViewModel = ViewModelProviders.of(requireActivity()).get(AboutUsViewModel.class);

        // Reads happen before any download, so the labels first show only what is already stored
        // on the device.
        databaseOfflineMode = new DatabaseOfflineMode(getContext());
        arrayListHomeSQL = databaseOfflineMode.readHome();
        arrayListDiseaseSQL = databaseOfflineMode.readDiseases();
        arrayListAntibioticSQL = databaseOfflineMode.readAntibiotics();
        arrayListBrandSQL = databaseOfflineMode.readBrands();

        // The counts are the rows stored in the offline tables, for example "Diseases = 3 items".
        int home_number = arrayListHomeSQL.size();
        int disease_number = arrayListDiseaseSQL.size();
        int antibiotic_number = arrayListAntibioticSQL.size();
        int brand_number = arrayListBrandSQL.size();

        // These strings are captured by the click listener and passed to each Load method, which
        // writes them back to its label after registering its observer.
        String HOME = "All Data = "+home_number+" items";
        String DISEASE = "Diseases = "+disease_number+" items";
        String ANTIBIOTIC = "Antibiotics = "+antibiotic_number+" items";
        String BRAND = "Brands = "+brand_number+" items";

        textViewHomeData.setText(HOME);
        textViewDiseaseData.setText(DISEASE);
        textViewAntibioticData.setText(ANTIBIOTIC);
        textViewBrandData.setText(BRAND);

        //back button
        backButton = view.findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Home homeFragment = new Home();
                // Replacing the content of flFragment with a new Home removes this fragment's
                // view. The activity-owned observers stay registered.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.flFragment, homeFragment).commit();

            }
        });


        materialButtonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The connection is checked before OK, so a press while offline never sets the
                // flag and a later press can still download.
                if(isNetworkAvailable())
                {
                    if(!OK)
                    {
                        LoadDisease(DISEASE);
                        LoadAntibiotic(ANTIBIOTIC);
                        LoadBrand(BRAND);
                        LoadHome(HOME);
                        // The flag is set as soon as the four requests are started, before any
                        // data arrives. A second press during loading therefore already shows "No
                        // New Items".
                        OK=true;
                    }
                    else
                    {
                        Toast.makeText(getContext(), "No New Items", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(getContext(), "No Internet Connection To Download", Toast.LENGTH_SHORT).show();
                }

            }
        });


        return view;
    }

    /**
     * Starts the disease request with an empty name field, then stores whatever the shared
     * LiveData emits and updates the disease label.
     */
    private void LoadDisease(String DISEASE)
    {
        textViewDiseaseData = view.findViewById(R.id.textViewDiseaseData);
        // A fresh list on each call, so de-duplication spans only the emissions seen by this
        // call's observer.
        arrayListDiseaseAPI = new ArrayList<>();
        searchDiseasesRequest searchDiseasesRequest = new searchDiseasesRequest();
        searchDiseasesRequest.setDiseaseName("");
        aboutUsViewModel.getAllDisease(searchDiseasesRequest);
        arrayListDiseaseSQL = new ArrayList<>();
        // Observes with the activity as lifecycle owner, so this observer stays registered after
        // the fragment's view is gone and a download still gets stored after the user leaves. If
        // the LiveData already holds a value, onChanged runs right away with it.
        aboutUsViewModel.allDiseaseMutableLiveData.observe(requireActivity(), new Observer<List<SearchDiseasesModel>>() {
            @Override
            public void onChanged(List<SearchDiseasesModel> searchDiseasesModels) {

                // The merge and insert run only when an emission is larger than what is already
                // gathered. With 5 gathered and 5 emitted, nothing is inserted, but the label is
                // still refreshed.
                if(searchDiseasesModels.size() > arrayListDiseaseAPI.size())
                {
                    for(int i=0;i<searchDiseasesModels.size();i++)
                    {
                        // An item is added only when the == comparison of getId() finds no match
                        // among the gathered items. The scan costs emitted times gathered steps.
                        boolean isFounded = false;
                        for(int j=0;j<arrayListDiseaseAPI.size();j++)
                        {
                            if(arrayListDiseaseAPI.get(j).getId() == searchDiseasesModels.get(i).getId())
                            {
                                isFounded = true;
                                break;
                            }
                        }
                        if(!isFounded)
                            arrayListDiseaseAPI.add(searchDiseasesModels.get(i));
                    }
                    // Inserts every gathered item, including those inserted on earlier emissions.
                    // What happens to repeats depends on insertDisease.
                    for(int i=0;i<arrayListDiseaseAPI.size();i++)
                    {
                        databaseOfflineMode.insertDisease(arrayListDiseaseAPI.get(i));
                    }
                }
                // Read after this emission is stored, so the label counts the stored rows.
                arrayListDiseaseSQL = databaseOfflineMode.readDiseases();
                int disease_number = arrayListDiseaseSQL.size();
                textViewDiseaseData.setText("Diseases = "+disease_number+" items");

                // The view's context, since the fragment may be detached by now.
                Toast.makeText(view.getContext(), "Data Downloaded Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        // Runs after observe returns. If onChanged already ran inside observe, this puts back the
        // text passed in, in place of the count just read.
        textViewDiseaseData.setText(DISEASE);
    }
    /**
     * Same flow as LoadDisease for antibiotics, with the toast placed inside the size check.
     */
    private void LoadAntibiotic(String ANTIBIOTIC)
    {
        textViewAntibioticData = view.findViewById(R.id.textViewAntibioticData);
        arrayListAntibioticAPI = new ArrayList<>();
        searchAntiRequest searchAntiRequest = new searchAntiRequest();
        searchAntiRequest.setAntiName("");
        aboutUsViewModel.getAllAntibiotics(searchAntiRequest);
        arrayListAntibioticSQL = new ArrayList<>();
        aboutUsViewModel.allAntibioticMutableLiveData.observe(requireActivity(), new Observer<List<SearchAntibioticModel>>() {
            @Override
            public void onChanged(List<SearchAntibioticModel> searchAntibioticModels) {

                if(searchAntibioticModels.size() > arrayListAntibioticAPI.size())
                {
                    for(int i=0;i<searchAntibioticModels.size();i++)
                    {
                        boolean isFounded = false;
                        for(int j=0;j<arrayListAntibioticAPI.size();j++)
                        {
                            if(arrayListAntibioticAPI.get(j).getId() == searchAntibioticModels.get(i).getId())
                            {
                                isFounded = true;
                                break;
                            }
                        }
                        if(!isFounded)
                            arrayListAntibioticAPI.add(searchAntibioticModels.get(i));
                    }
                    for(int i=0;i<arrayListAntibioticAPI.size();i++)
                    {
                        databaseOfflineMode.insertAntibiotic(arrayListAntibioticAPI.get(i));
                    }
                    // Shown only when the merge ran, so an emission no larger than the gathered
                    // list refreshes the label silently.
                    Toast.makeText(view.getContext(), "Data Downloaded Successfully", Toast.LENGTH_SHORT).show();
                }
                arrayListAntibioticSQL = databaseOfflineMode.readAntibiotics();
                int antibiotic_number = arrayListAntibioticSQL.size();
                textViewAntibioticData.setText("Antibiotics = "+antibiotic_number+" items");
            }
        });
        textViewAntibioticData.setText(ANTIBIOTIC);
    }
    /**
     * Same flow for brands, but without a size check. Every emission merges and inserts all
     * gathered items and shows the toast.
     */
    private void LoadBrand(String BRAND)
    {
        textViewBrandData = view.findViewById(R.id.textViewBrandData);
        arrayListBrandAPI = new ArrayList<>();
        searchBrandrequest searchBrandrequest = new searchBrandrequest();
        searchBrandrequest.setBrandName("");
        aboutUsViewModel.getAllBrands(searchBrandrequest);
        arrayListBrandSQL = new ArrayList<>();
        aboutUsViewModel.allBrandMutableLiveData.observe(requireActivity(), new Observer<List<SearchBrandsModel>>() {
            @Override
            public void onChanged(List<SearchBrandsModel> searchBrandsModels) {
                // Items are matched by == on getId(), as in the other lists.
                for(int i=0;i<searchBrandsModels.size();i++)
                {
                    boolean isFounded = false;
                    for(int j=0;j<arrayListBrandAPI.size();j++)
                    {
                        if(arrayListBrandAPI.get(j).getId() == searchBrandsModels.get(i).getId())
                        {
                            isFounded = true;
                            break;
                        }
                    }
                    if(!isFounded)
                        arrayListBrandAPI.add(searchBrandsModels.get(i));
                }
                for(int i=0;i<arrayListBrandAPI.size();i++)
                {
                    databaseOfflineMode.insertBrand(arrayListBrandAPI.get(i));
                }
                arrayListBrandSQL = databaseOfflineMode.readBrands();
                int brand_number = arrayListBrandSQL.size();
                textViewBrandData.setText("Brands = "+brand_number+" items");
                Toast.makeText(view.getContext(), "Data Downloaded Successfully", Toast.LENGTH_LONG).show();
            }
        });
        textViewBrandData.setText(BRAND);
    }
    /**
     * Same flow for the combined home list. Items are keyed by name, and each insert receives a
     * running index.
     */
    private void LoadHome(String HOME)
    {
        textViewHomeData = view.findViewById(R.id.textViewHomeData);
        arrayListHomeAPI = new ArrayList<>();
        HomeSearch homeSearch = new HomeSearch();
        homeSearch.setSearchName("");
        aboutUsViewModel.getAllHome(homeSearch);
        arrayListHomeSQL = new ArrayList<>();

        aboutUsViewModel.allHomeMutableLiveData.observe(requireActivity(), new Observer<List<HomeModel>>() {
            @Override
            public void onChanged(List<HomeModel> homeModels) {
                Log.d("SIZEABOUT",homeModels.size()+"");
                // The guard ensures get(1) is only reached when at least two items arrived.
                if(homeModels.size() > 1)
                    Log.d("DataaaaaaaaaAA",homeModels.get(1).getId()+""+homeModels.get(1).getType_id()+""+homeModels.get(1).getName()+""+homeModels.get(1).getType());

                for(int i=0;i<homeModels.size();i++)
                {
                    boolean isFounded = false;
                    for(int j=0;j<arrayListHomeAPI.size();j++)
                    {
                        // Objects.equals treats two null names as equal, so only one nameless item
                        // is kept. Items with different ids but the same name also collapse to
                        // one.
                        if(Objects.equals(arrayListHomeAPI.get(j).getName(), homeModels.get(i).getName()))
                        {
                            isFounded = true;
                            break;
                        }
                    }
                    if(!isFounded)
                        arrayListHomeAPI.add(homeModels.get(i));
                }
                for(int i=0;i<arrayListHomeAPI.size();i++)
                {
                    // Every gathered item is inserted again on each emission, each time with a
                    // new, higher index.
                    databaseOfflineMode.insertHome(GENERAL_INDEX,arrayListHomeAPI.get(i));
                    GENERAL_INDEX++;
                }
                arrayListHomeSQL = databaseOfflineMode.readHome();
                int home_number = arrayListHomeSQL.size();
                textViewHomeData.setText("All Data = "+home_number+" items");
                Toast.makeText(view.getContext(), "Data Downloaded Successfully", Toast.LENGTH_LONG).show();
            }
        });
        textViewHomeData.setText(HOME);
    }
    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable() {
        try {
            // getActivity() is null once the fragment is detached. The resulting
            // NullPointerException is caught below and reported as no connection.
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (cm != null) {
                networkInfo = cm.getActiveNetworkInfo();
            }
            return networkInfo != null && networkInfo.isConnected();
        } catch (NullPointerException e) {
            return false;
        }
    }


}
