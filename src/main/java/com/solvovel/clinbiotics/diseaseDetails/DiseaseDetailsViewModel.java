package com.solvovel.clinbiotics.diseaseDetails;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the latest disease details for observers; errors go to a separate string LiveData.
 */
public class DiseaseDetailsViewModel extends ViewModel

{
    MutableLiveData<DiseaseDetailsModel> DiseaseDetailsMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> DiseaseDetails = new MutableLiveData<>();

        /**
         * Asynchronous; the result arrives later through DiseaseDetailsMutableLiveData, which
         * keeps its old value on a reply without a body or data.
         */
        public void getDiseaseDetails(String id) {
            Log.d("getDiseaseDetails",id);
            // Log.d throws on a null message, so id must not be null here.
            ClinBioticsClient.getINSTANCE().getService().getDisDetails(id).enqueue(new Callback<DiseaseDetailsResponse>() {
                @Override
                public void onResponse(Call<DiseaseDetailsResponse> call, Response<DiseaseDetailsResponse> response) {
                    // A non-2xx reply has no body, and a reply for an unknown id has no "data";
                    // both set the error, as a network failure does.
                    if (response.body() != null && response.body().getResponeModles() != null) {
                        // setValue is used because Retrofit delivers callbacks on the main thread
                        // on Android.
                        DiseaseDetailsMutableLiveData.setValue( response.body().getResponeModles());
                        Log.d("responsetxt","noempty record");
                    } else {
                        DiseaseDetails.setValue("errr");
                    }
                }
                @Override
                public void onFailure(Call<DiseaseDetailsResponse> call, Throwable t) {
                    DiseaseDetails.setValue("errr");
                    // The message may be null, which Log.d rejects, so it is logged as text.
                    Log.d("responsetxt", "" + t.getMessage());

                }
            });

        }



}
