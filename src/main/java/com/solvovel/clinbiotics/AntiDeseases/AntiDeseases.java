/*
 * Shows the brand names and prices that a chosen antibiotic has for a chosen disease, or an
 * empty-state image when there are none. The two ids arrive in the fragment arguments.
 * onViewCreated first clears the activity-scoped AntiDiseasesVeiwModel and starts its request. It
 * then observes that ViewModel's list LiveData and switches between the RecyclerView and the
 * empty-state image.
 */
package com.solvovel.clinbiotics.AntiDeseases;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovel.clinbiotics.R;
import com.solvovel.clinbiotics.request.AntiDiseasesRequest;

import java.util.List;

public class AntiDeseases extends Fragment {

    AntiDeseasesAdapter adapter;
    RecyclerView antidis_res;
    AntiDiseasesVeiwModel antiDiseasesVeiwModel;
    ImageView zerostate;

    String ADid, Diseases;


    public AntiDeseases() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_anti_deseases, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        zerostate = view.findViewById(R.id.zerostate);
        // Starts hidden; once the observer receives its first value, it decides which of the image
        // and the list is shown.
        zerostate.setVisibility(View.GONE);
        Bundle args = getArguments();
        // Both keys must be present and hold decimal integers, since they are passed to
        // Integer.parseInt below and parseInt throws on null or non-numeric text.
        if (args != null) {


            ADid = args.getString("Antiid");
            Diseases = args.getString("diseases");
            Log.d("ADid", ADid);
            Log.d("Diseases", Diseases);


        }
        antidis_res = view.findViewById(R.id.antidis_res);
        antidis_res.setLayoutManager(new LinearLayoutManager(requireActivity()));

        antidis_res.setAdapter(adapter);
        // Scoped to the activity, so the ViewModel and its last list outlive this fragment's view.
        antiDiseasesVeiwModel = ViewModelProviders.of(requireActivity()).get(AntiDiseasesVeiwModel.class);
        // Clears any list left from an earlier visit. The observer is attached after this, so its
        // first call receives null and shows the empty-state image until the new reply arrives.
        antiDiseasesVeiwModel.AntiDisMutableLiveData.setValue(null);


        AntiDiseasesRequest antiDiseasesRequest = new AntiDiseasesRequest();
        antiDiseasesRequest.setAntibioticId(Integer.parseInt(ADid));
        antiDiseasesRequest.setDiseaseId(Integer.parseInt(Diseases));
        antiDiseasesVeiwModel.getAntiDiseases(antiDiseasesRequest);

        // The observer fills this adapter, so it has to be attached before observe is called
        // below.
        adapter = new AntiDeseasesAdapter();
        antidis_res.setAdapter(adapter);


        // The observer ends with this view, so a later view of this fragment does not add to it.
        antiDiseasesVeiwModel.AntiDisMutableLiveData.observe(getViewLifecycleOwner(), new Observer<List<AntiDiseasesModel>>() {
            @Override
            public void onChanged(List<AntiDiseasesModel> antiDiseasesModels) {
                Log.d("ttt", "wwww");
                // Null stands both for the cleared state and for a reply without usable data, so
                // both cases show the empty-state image.
                if (antiDiseasesModels == null){
                    antidis_res.setVisibility(View.GONE);
                    zerostate.setVisibility(View.VISIBLE);
                    Log.d("ttt", "qqq");



                }else {

                    antidis_res.setVisibility(View.VISIBLE);
                    zerostate.setVisibility(View.GONE);
                    adapter.setListAntiDis(antiDiseasesModels);
                    Log.d("ttt", "ttt");

                }

            }
        });


    }
}
