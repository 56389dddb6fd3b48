/*
 * Sends a disease search request asynchronously through the shared ClinBioticsClient service and
 * publishes the outcome to LiveData for observers. A response with a body delivers its result
 * list, a response without a body delivers null, and a transport failure sets a separate string
 * field instead of the list.
 */
package com.solvovel.clinbiotics.searchDiseases;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;
import com.solvovel.clinbiotics.request.searchDiseasesRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDiseasesViewModel extends ViewModel {

    /**
     * Holds the latest search results. It is set to null when a response arrives without a body,
     * so observers must handle a null list.
     */
    MutableLiveData<List<SearchDiseasesModel>> DisMutableLiveData=new MutableLiveData<>();

    /**
     * Only written on transport failure, with a fixed marker string, and never cleared on a later
     * success.
     */
    MutableLiveData<String> searchDiseases=new MutableLiveData<>();
    public void getSearchDiseases(searchDiseasesRequest searchDiseasesRequest){
        ClinBioticsClient.getINSTANCE().getService().getSearchDisease(searchDiseasesRequest).enqueue(new Callback<SearchDiseasesResponse>() {
            @Override
            public void onResponse(Call<SearchDiseasesResponse> call, Response<SearchDiseasesResponse> response) {

                Log.d("ttt",response.toString());

                // Retrofit routes non-2xx HTTP replies to onResponse with a null body, so server
                // errors show up here as a null list rather than in searchDiseases.
                if (response.body()!=null){
                    DisMutableLiveData.setValue(response.body().getResponeModles());

                }
                else{
                    DisMutableLiveData.setValue(null);
                }

            }

            @Override
            public void onFailure(Call<SearchDiseasesResponse> call, Throwable t) {
                searchDiseases.setValue("errr");
                Log.d("tttt", "" + t.getMessage());

            }
        });
    }
}
