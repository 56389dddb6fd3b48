/*
 * Declares the API endpoints that Retrofit turns into calls, each path resolved against the base
 * URL in ClinBioticsClient. Search requests POST a request object, which the Gson converter
 * serialises to a JSON body. The two detail requests GET with the id as a query parameter, so
 * getDisDetails("12") asks for Disease/disease_Details.php?id=12. Each method returns an unsent
 * Call that the caller runs with execute or enqueue.
 */
package com.solvovel.clinbiotics.Base;

import com.solvovel.clinbiotics.AntiDeseases.ResponseAntiModel;
import com.solvovel.clinbiotics.antibioticDetails.AntibioticDetailResponse;
import com.solvovel.clinbiotics.diseaseDetails.DiseaseDetailsResponse;
import com.solvovel.clinbiotics.home.HomeResponse;
import com.solvovel.clinbiotics.request.AntiDiseasesRequest;
import com.solvovel.clinbiotics.request.HomeSearch;
import com.solvovel.clinbiotics.request.searchAntiRequest;
import com.solvovel.clinbiotics.request.searchBrandrequest;
import com.solvovel.clinbiotics.request.searchDiseasesRequest;
import com.solvovel.clinbiotics.searchAntibiotic.AntiResponseModel;
import com.solvovel.clinbiotics.searchBrands.ResponseModel;
import com.solvovel.clinbiotics.searchDiseases.SearchDiseasesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClinBioticsService {
  //home
    @POST("general_search.php")
    Call<HomeResponse> getSearchHome(@Body HomeSearch request);

    @POST("Anti/search_anti.php")
    Call<AntiResponseModel> getSearchAnti(@Body searchAntiRequest request);

    @POST("Brand/search_brand.php")
    Call<ResponseModel> getSearchBrands(@Body searchBrandrequest request);

    @POST("Disease/search_disease.php")
    Call<SearchDiseasesResponse> getSearchDisease(@Body searchDiseasesRequest request);

    @GET("Disease/disease_Details.php")
    Call<DiseaseDetailsResponse> getDisDetails(@Query(value = "id") String disdetails);

    @GET("Anti/anti_Details.php")
    Call<AntibioticDetailResponse> getAntiDetails(@Query(value = "id") String antidetails);

    @POST("Disease/getbrandofanti2.php")
    Call<ResponseAntiModel> getAntiDisease(@Body AntiDiseasesRequest request);
}
