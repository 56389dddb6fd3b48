package com.solvovel.clinbiotics.antibioticDetails;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one antibiotic by id and publishes the result through LiveData for the detail screen.
 */
public class AntibioticDetailsViewModel extends ViewModel {
    //save items from the response
    MutableLiveData<AntibioticDetailsModel> AntibioticDetailsMutableLiveData = new MutableLiveData<>();
    /**
     * Receives a marker string only when the network call itself fails.
     */
    MutableLiveData<String> AntibioticDetails =new  MutableLiveData<>();


    //Get  responce data
    public void getAntibioticDetails  (String id) {
        ClinBioticsClient.getINSTANCE().getService().getAntiDetails(id).enqueue(new Callback<AntibioticDetailResponse>() {
            @Override
            public void onResponse(Call<AntibioticDetailResponse> call, Response<AntibioticDetailResponse> response) {
                // A non-2xx response has a null body, and a reply for an unknown id has no "data";
                // both land in the else branch.
                if (response.body() != null && response.body().getResponeModles() != null) {
                    AntibioticDetailsMutableLiveData.setValue(response.body().getResponeModles());
                    // Logged as text, because Log.d rejects a null message.
                    Log.d("getPrecautions", "" + response.body().getResponeModles().getPrecautions());
                } else {
                    AntibioticDetailsMutableLiveData.setValue(null);
                    Log.d("responsetxt", "response.message()+response.body().getResponeModles().get(1).getId()");

                }

            }

            @Override
            public void onFailure(Call<AntibioticDetailResponse> call, Throwable t) {
                AntibioticDetails.setValue("errr");
                Log.d("responsetxt", "" + t.getMessage());
            }
        });
    }
}
