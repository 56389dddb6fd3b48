/*
 * Builds one shared Retrofit client for the clinic API and exposes the generated
 * ClinBioticsService through it. getINSTANCE creates the client on first use and returns that same
 * object afterwards. The constructor sets up lenient JSON parsing, HTTP logging and the base URL
 * before it creates the service proxy.
 */
package com.solvovel.clinbiotics.Base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClinBioticsClient {
    private ClinBioticsService ClinBioticsService;

   private static  ClinBioticsClient INSTANCE;
    /**
     * The system property clinbiotics.base_url, where set, points the client at another server,
     * such as the stand-in in stubs/.
     */
    private static final String BASE_URL = System.getProperty("clinbiotics.base_url", "https://clinic-api.example/clin-biotics/public/api/clin-biotic/");
    /**
     * Base for asset file URLs. Retrofit is not given this value, so callers join file paths onto
     * it themselves.
     */
    public static final String BASE_URL_files="https://clinic-api.example/clin-biotics/public/assets/company/";
   public static ClinBioticsClient getINSTANCE(){
        if (INSTANCE==null){
            INSTANCE=new ClinBioticsClient();
        }
        return INSTANCE;
    }

    public ClinBioticsClient() {


        // Lenient mode lets Gson accept some JSON that strict parsing would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // This second call replaces the BODY level set just above, so only request and response
        // headers are logged.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);



        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient.cache(null).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks run on the main thread, where the ViewModels' setValue must be called.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        ClinBioticsService = retrofit.create(ClinBioticsService.class);
    }

    public ClinBioticsService getService(){
        return ClinBioticsService;
    }
}
