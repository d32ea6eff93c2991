/*
 * Builds an OkHttp request from a tag, a URL, an optional body and an optional session, and queues
 * it on one shared client. Each reply becomes one of two callbacks posted to the main looper,
 * followed by the ended state. The public methods only choose the body (form, multipart or none),
 * whether session headers and the token are sent, and whether the result field is checked. The
 * STARTED state is reported on the caller's thread before queuing.
 */
package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drarovel.all_in_one.common.data.remote.ApiClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Form and multipart POSTs (and the Google GETs) to full URLs. Each reply comes back on the main
 * thread to the APIFETCHER under the caller's tag: onFetchComplete with the JSON text when the
 * reply's result is "1", onFetchResultZero with the server's message otherwise.
 */
public class ApiManagerNew {

    /**
     * Every call reaches the implementer on the main thread, except STARTED, which comes on the
     * thread that made the request.
     */
    public interface APIFETCHER {
        /**
         * 0 when the call starts, 2 when its reply has been handed on.
         */
        void onAPIRunningState(int state, String tag);

        void onFetchComplete(Object response, String tag);

        void onFetchResultZero(String message, String tag);
    }

    public static final int STARTED = 0;
    public static final int ENDED = 2;

    /**
     * Built once on first use and shared by every instance; client() is synchronized so two
     * threads cannot build it twice.
     */
    private static OkHttpClient client;

    private final APIFETCHER fetcher;
    private final Context context;
    /**
     * Replies arrive on OkHttp worker threads, and posting through this handler moves the
     * callbacks to the main thread, where views may be touched.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public ApiManagerNew(APIFETCHER fetcher, Context context) {
        this.fetcher = fetcher;
        this.context = context;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            // Adds 60-second connect, read and write timeouts to the builder that ApiClient
            // supplies.
            client = ApiClient.httpClient().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public void _post(String tag, String url, HashMap<String, String> params, SessionManager sessionManager) {
        send(tag, url, form(params), sessionManager, true, true);
    }

    public void _postMatrix(String tag, String url, HashMap<String, String> params, SessionManager sessionManager) {
        // Sends exactly the same request as _post.
        send(tag, url, form(params), sessionManager, true, true);
    }

    /**
     * Before login: no token is sent.
     */
    public void _post_with_secreteonly(String tag, String url, HashMap<String, String> params, SessionManager sessionManager) {
        send(tag, url, form(params), sessionManager, false, true);
    }

    public void _post_image(String tag, String url, HashMap<String, String> params, HashMap<String, File> files,
                            SessionManager sessionManager) {
        send(tag, url, multipart(params, files), sessionManager, true, true);
    }

    public void _post_image_with_secreteonly(String tag, String url, HashMap<String, String> params,
                                             HashMap<String, File> files) {
        // A fresh SessionManager built from the context supplies the locale header.
        send(tag, url, multipart(params, files), new SessionManager(context), false, true);
    }

    /**
     * A GET to one of Google's web APIs, whose replies carry no result field.
     */
    public void _getgoogleAPI(String tag, String url) {
        // A null body leaves the builder on its default method, GET, and a null session means no
        // headers are added.
        send(tag, url, null, null, false, false);
    }

    /**
     * A POST to Stripe's API: no session headers, and its replies carry no result field (an error
     * comes as error.message).
     */
    public void _poststripeAPI(String tag, String url, HashMap<String, String> params) {
        send(tag, url, form(params), null, false, false);
    }

    /**
     * A null map gives an empty form, and a null value is sent as an empty string, so no null
     * reaches FormBody.
     */
    private static RequestBody form(HashMap<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return body.build();
    }

    private static RequestBody multipart(HashMap<String, String> params, HashMap<String, File> files) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                            RequestBody.create(MediaType.parse("image/*"), entry.getValue()));
                }
            }
        }
        return body.build();
    }

    private void send(String tag, String url, RequestBody body, SessionManager sessionManager, boolean withToken,
                      boolean checkResult) {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(body);
        }
        // The locale header goes with any session, and Authorization only when withToken is set.
        // The Google and Stripe calls pass no session, so they send neither.
        if (sessionManager != null) {
            request.header("locale", sessionManager.getLanguage());
            if (withToken) {
                request.header("Authorization", sessionManager.getAccessToken());
            }
        }
        // Called synchronously before enqueue, on the caller's thread.
        fetcher.onAPIRunningState(STARTED, tag);
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure or timeout ends as onFetchResultZero with the exception's
                // message.
                deliver(tag, null, "" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as text; string() also closes it.
                String text = response.body() == null ? "" : response.body().string();
                // This fallback is used when the reply has neither message nor error.message. For
                // example, a 500 reply with a non-JSON page gives "Something went wrong (500)".
                String message = "Something went wrong (" + response.code() + ")";
                try {
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // A top-level message wins; otherwise the message inside an error object is
                    // used.
                    if (json.has("message") && !json.get("message").isJsonNull()) {
                        message = json.get("message").getAsString();
                    } else if (json.has("error") && json.get("error").isJsonObject()) {
                        message = json.getAsJsonObject("error").get("message").getAsString();
                    }
                    // Success needs a 2xx status and, when checkResult is set, a result whose text
                    // is 1. A numeric 1 also passes, because getAsString gives "1". Example: HTTP
                    // 200 with result 0 goes to onFetchResultZero with the server's message.
                    boolean ok = response.isSuccessful() && (!checkResult
                            || (json.has("result") && json.get("result").getAsString().equals("1")));
                    deliver(tag, ok ? text : null, message);
                } catch (RuntimeException e) {
                    deliver(tag, null, message);
                }
            }
        });
    }

    /**
     * A non-null json means success, and message is only used on failure.
     */
    private void deliver(String tag, String json, String message) {
        // The outcome callback and the ENDED state run in one posted task, so ENDED always follows
        // the outcome.
        main.post(() -> {
            if (json != null) {
                fetcher.onFetchComplete(json, tag);
            } else {
                fetcher.onFetchResultZero(message, tag);
            }
            fetcher.onAPIRunningState(ENDED, tag);
        });
    }
}
