/*
 * Builds one Retrofit instance for the handyman API, lazily on first use. It uses the shared
 * OkHttp client with 60-second read and write timeouts, Gson to map request bodies and replies,
 * and RxJava 2 so service methods can return observables. Callers get it through getInstance and
 * create their service interfaces from retrofit.
 */
package com.drarovel.all_in_one.handyman.apis;

import com.drarovel.all_in_one.common.data.remote.ApiClient;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the handyman screens. HandyManApiService's paths are relative to
 * BASE_URL, the host of its ORDER_DETAILS and RATNG_PROVIDER constants.
 */
public class ApiClientHandyMan {

    public static final String BASE_URL = "https://demo.example/app/public/api/";
    private static ApiClientHandyMan instance;
    public Retrofit retrofit;

    private ApiClientHandyMan() {
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                .client(ApiClient.httpClient().readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot each build
     * an instance.
     */
    public static synchronized ApiClientHandyMan getInstance() {
        if (instance == null) {
            instance = new ApiClientHandyMan();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
