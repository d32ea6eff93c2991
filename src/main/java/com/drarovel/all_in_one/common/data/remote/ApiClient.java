package com.drarovel.all_in_one.common.data.remote;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * The setting: a system property holding a server's address (for example
     * http://127.0.0.1:8000). Set, every request the app sends goes to that server with its path
     * kept; unset, requests go to the addresses the code names.
     */
    public static final String SERVER_SETTING = "backend.url";

    /**
     * The HTTP client that every network call of the app is built on.
     */
    public static OkHttpClient.Builder httpClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            String server = System.getProperty(SERVER_SETTING);
            if (server == null || server.isEmpty()) {
                return chain.proceed(chain.request());
            }
            HttpUrl to = HttpUrl.get(server);
            HttpUrl url = chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        });
    }

    /**
     * Each call builds a new OkHttp client with its own response cache in cacheDir, capped at
     * cacheSize bytes. Reads and writes time out after 60 seconds.
     */
    public Retrofit create(String baseUrl, File cacheDir, long cacheSize) {
        return new Retrofit.Builder().baseUrl(baseUrl).client(httpClient()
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
