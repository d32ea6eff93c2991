package com.drarovel.all_in_one.common.data.remote;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Each call builds a new OkHttp client with its own response cache in cacheDir, capped at
     * cacheSize bytes. Reads and writes time out after 60 seconds.
     */
    public Retrofit create(String baseUrl, File cacheDir, long cacheSize) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient.Builder()
                .cache(new Cache(cacheDir, cacheSize))
                .addInterceptor(new HttpLoggingInterceptor().setLevel(getlevel()))
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    /**
     * NONE keeps the logging interceptor silent for every client built here.
     */
    public HttpLoggingInterceptor.Level getlevel() {

        return HttpLoggingInterceptor.Level.NONE;

    }

}
