/*
 * Runs four search requests through the shared ClinBioticsClient service and publishes their
 * results as LiveData for the screens that observe them. Each get method enqueues one asynchronous
 * Retrofit call. Its callback writes the parsed list into a public list LiveData on a usable
 * reply, or writes "error" into a matching package-private String LiveData when the call fails.
 * The four pairs are independent, so the methods can be called in any order, and a later reply of
 * the same kind replaces the earlier list.
 */
package com.solvovel.clinbiotics.AboutUs;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;
import com.solvovel.clinbiotics.home.HomeModel;
import com.solvovel.clinbiotics.home.HomeResponse;
import com.solvovel.clinbiotics.request.HomeSearch;
import com.solvovel.clinbiotics.request.searchAntiRequest;
import com.solvovel.clinbiotics.request.searchBrandrequest;
import com.solvovel.clinbiotics.request.searchDiseasesRequest;
import com.solvovel.clinbiotics.searchAntibiotic.AntiResponseModel;
import com.solvovel.clinbiotics.searchAntibiotic.SearchAntibioticModel;
import com.solvovel.clinbiotics.searchBrands.ResponseModel;
import com.solvovel.clinbiotics.searchBrands.SearchBrandsModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsViewModel extends ViewModel {
    /**
     * Holds the latest disease list; observers receive nothing here until a reply arrives with
     * both a body and a 2xx status.
     */
    public MutableLiveData<List<SearchDiseasesModel>> allDiseaseMutableLiveData = new MutableLiveData<>();
    /**
     * Set to "error" only from onFailure, that is when the disease call produced no usable HTTP
     * reply, such as on a network or conversion failure.
     */
    MutableLiveData<String> allDiseases = new MutableLiveData<>();

    public MutableLiveData<List<SearchAntibioticModel>> allAntibioticMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> allAntibiotics = new MutableLiveData<>();

    public MutableLiveData<List<SearchBrandsModel>> allBrandMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> allBrands = new MutableLiveData<>();


    public MutableLiveData<List<HomeModel>> allHomeMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> allHome = new MutableLiveData<>();

    /**
     * Returns at once; the result arrives later in either onResponse or onFailure, never in both.
     */
    public void getAllDisease(searchDiseasesRequest searchDiseasesRequest){
        ClinBioticsClient.getINSTANCE().getService().getSearchDisease(searchDiseasesRequest).enqueue(new Callback<SearchDiseasesResponse>() {
            @Override
            public void onResponse(Call<SearchDiseasesResponse> call, Response<SearchDiseasesResponse> response) {

                // An HTTP error status or a missing body changes neither LiveData, so observers
                // keep whatever list they last received.
                if (response.body() != null && response.isSuccessful()) {

                    allDiseaseMutableLiveData.setValue(response.body().getResponeModles());
                    // Reads the list back from the LiveData to log every name; setValue stores the
                    // value synchronously, so getValue returns the list just set.
                    for (int i = 0; i < allDiseaseMutableLiveData.getValue().size(); i++) {
                        Log.d("RESPONSE", allDiseaseMutableLiveData.getValue().get(i).getName());

                    }
                }
            }

            @Override
            public void onFailure(Call<SearchDiseasesResponse> call, Throwable t) {
                Log.d("RESPONSE", "Errrrrrr");
                // LiveData notifies active observers on every setValue, so repeated failures
                // deliver "error" again even though the value is unchanged.
                allDiseases.setValue("error");



            }
        });
    }
    /**
     * Same flow as getAllDisease, using the antibiotic request and publishing into
     * allAntibioticMutableLiveData on success or allAntibiotics on failure.
     */
    public void getAllAntibiotics(searchAntiRequest searchAntiRequest){
        ClinBioticsClient.getINSTANCE().getService().getSearchAnti(searchAntiRequest).enqueue(new Callback<AntiResponseModel>() {
            @Override
            public void onResponse(Call<AntiResponseModel> call, Response<AntiResponseModel> response) {
                if (response.body() != null && response.isSuccessful()) {

                    allAntibioticMutableLiveData.setValue(response.body().getResponeModles());
                    for (int i = 0; i < allAntibioticMutableLiveData.getValue().size(); i++) {
                        Log.d("RESPONSE", allAntibioticMutableLiveData.getValue().get(i).getName());

                    }
                }
            }

            @Override
            public void onFailure(Call<AntiResponseModel> call, Throwable t) {
                Log.d("RESPONSE", "Errrrrrr");
                allAntibiotics.setValue("error");



            }
        });
    }

    /**
     * Same flow as getAllDisease for brands, publishing into allBrandMutableLiveData on success or
     * allBrands on failure.
     */
    public void getAllBrands(searchBrandrequest searchBrandrequest){
        ClinBioticsClient.getINSTANCE().getService().getSearchBrands(searchBrandrequest).enqueue(new Callback<ResponseModel>() {
            @Override
            public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                if (response.body() != null && response.isSuccessful()) {

                    allBrandMutableLiveData.setValue(response.body().getResponeModles());
                    for (int i = 0; i < allBrandMutableLiveData.getValue().size(); i++) {
                        Log.d("RESPONSE", allBrandMutableLiveData.getValue().get(i).getName());

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseModel> call, Throwable t) {
                Log.d("RESPONSE", "Errrrrrr");
                allBrands.setValue("error");



            }
        });
    }

    /**
     * Same flow as getAllDisease for the home search, except that it logs the raw response first
     * and logs only the list size instead of each name.
     */
    public void getAllHome(HomeSearch homeSearch){
        ClinBioticsClient.getINSTANCE().getService().getSearchHome(homeSearch).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                Log.d("ttt", response.toString());
                // As in the other three methods, a non-2xx status or empty body leaves
                // allHomeMutableLiveData untouched.
                if (response.body() != null && response.isSuccessful()){


                    Log.d("TYBBBBBBBB", response.body().getResponeModles().size()+"");

                    allHomeMutableLiveData.setValue(response.body().getResponeModles());
                }

            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                // Unlike the other three failure handlers, this one sets the error value without
                // logging anything.
                allHome.setValue("error");
            }
        });

    }
}
