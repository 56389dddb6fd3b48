/*
 * Sends an antibiotic search request through Retrofit and publishes the outcome as LiveData for an
 * observing screen. A reply with a body posts its data list to AntiMutableLiveData, and a reply
 * without a body posts null there. A network failure posts only to searchAntibiotic and leaves the
 * list LiveData holding its previous value.
 */
package com.solvovel.clinbiotics.searchAntibiotic;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;
import com.solvovel.clinbiotics.request.searchAntiRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAntibioticViewModel extends ViewModel {
    MutableLiveData<List<SearchAntibioticModel>> AntiMutableLiveData=new MutableLiveData<>();
    MutableLiveData<String> searchAntibiotic=new MutableLiveData<>();

    /**
     * Returns at once, and the result arrives later in one of the two callbacks. Each call starts
     * a new request, so overlapping calls can finish in any order, and the last reply to arrive
     * wins.
     */
    public void getSearchAnti(searchAntiRequest request){
        ClinBioticsClient.getINSTANCE().getService().getSearchAnti(request).enqueue(new Callback<AntiResponseModel>() {
            @Override
            public void onResponse(Call<AntiResponseModel> call, Response<AntiResponseModel> response) {
                Log.d("ttt",response.toString());
                if(response.body()!=null){
                    AntiMutableLiveData.setValue(response.body().getResponeModles());
                }
                else {
                    AntiMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AntiResponseModel> call, Throwable t) {
                searchAntibiotic.setValue("errr");
                Log.d("tttt", "" + t.getMessage());

            }
        });

    }
}
