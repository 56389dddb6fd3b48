package com.solvovel.clinbiotics.AntiDeseases;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solvovel.clinbiotics.Base.ClinBioticsClient;
import com.solvovel.clinbiotics.request.AntiDiseasesRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AntiDiseasesVeiwModel extends ViewModel {
    MutableLiveData<List<AntiDiseasesModel>> AntiDisMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> AntiDis = new MutableLiveData<>();

    /**
     * Unlike the other searches, this one accepts any body regardless of HTTP status.
     */
    public void getAntiDiseases(AntiDiseasesRequest antiDiseasesRequest){
        ClinBioticsClient.getINSTANCE().getService().getAntiDisease(antiDiseasesRequest).enqueue(new Callback<ResponseAntiModel>() {
            @Override
            public void onResponse(Call<ResponseAntiModel> call, Response<ResponseAntiModel> response) {
                Log.d("response", response.toString());

                // A null data field still reaches setValue, which the fragment treats as no
                // results; so does a reply without a body, such as a non-2xx status.
                if (response.body() != null) {


                    AntiDisMutableLiveData.setValue(response.body().getResponeModles());

                } else {
                    AntiDisMutableLiveData.setValue(null);
                }

            }

            @Override
            public void onFailure(Call<ResponseAntiModel> call, Throwable t) {
                AntiDis.setValue("errr");
                // getMessage may be null, which Log.d rejects, so it is logged as text.
                Log.d("tttt", "" + t.getMessage());

            }
        });

    }
}
