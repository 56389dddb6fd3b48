/*
 * Sends a brand search to the server through Retrofit and exposes the reply as LiveData, which
 * SearchBrands observes. A reply with a body posts its data list to brandsMutableLiveData, and a
 * reply without one posts null. A network failure posts only to searchBrand, which the
 * SearchBrands fragment does not observe.
 */
package com.solvovel.clinbiotics.searchBrands;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;
import com.solvovel.clinbiotics.request.searchBrandrequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchBrandsViewModel extends ViewModel {
    /**
     * Holds only the latest reply. SearchBrands reads it from an activity-scoped instance, so the
     * value outlives the fragment.
     */
    MutableLiveData<List<SearchBrandsModel>> brandsMutableLiveData=new MutableLiveData<>();
    MutableLiveData<String> searchBrand=new MutableLiveData<>();

    public void getSearchBrands(searchBrandrequest request){
        ClinBioticsClient.getINSTANCE().getService().getSearchBrands(request).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                Log.d("ttt",response.toString());
                if(response.body()!=null){
                    brandsMutableLiveData.setValue(response.body().getResponeModles());
                }
                else {
                    brandsMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                    searchBrand.setValue("errr");
                Log.d("tttt", "" + t.getMessage());

            }
        });

    }
}
