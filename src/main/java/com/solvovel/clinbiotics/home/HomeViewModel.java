/*
 * Sends home searches and publishes the results. getHomeSearch enqueues the request through
 * ClinBioticsClient's service and returns at once. The callback puts the reply's list into
 * HomeMutableLiveData, which Home observes, and a failed call sets searchHome to an error text
 * instead. setValue must run on the main thread, which is where Retrofit's Android defaults
 * deliver callbacks.
 */
package com.solvovel.clinbiotics.home;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;
import com.solvovel.clinbiotics.request.HomeSearch;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends ViewModel {
    /**
     * Holds the latest search results; a new observer receives the current list at once.
     */
    MutableLiveData<List<HomeModel>> HomeMutableLiveData = new MutableLiveData<>();
    /**
     * Set only on a failed call and never cleared here.
     */
    MutableLiveData<String> searchHome = new MutableLiveData<>();

        public void getHomeSearch(HomeSearch homeSearch) {

            ClinBioticsClient.getINSTANCE().getService().getSearchHome(homeSearch).enqueue(new Callback<HomeResponse>() {
                @Override
                public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                    Log.d("ttt", response.toString());
                    // A non-2xx reply has no body and changes nothing; a body without "data"
                    // publishes null to observers.
                    if (response.body() != null) {
                        HomeMutableLiveData.setValue( response.body().getResponeModles());
                    }
                }

                @Override
                public void onFailure(Call<HomeResponse> call, Throwable t) {
                    searchHome.setValue("errr");
                    // The message may be null, which Log.d rejects, so it is logged as text.
                    Log.d("tttt", "" + t.getMessage());
                }
            });

        }

}
