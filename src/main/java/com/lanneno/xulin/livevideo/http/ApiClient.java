/*
 * Builds one shared Retrofit service for the app's HTTP API on an OkHttp client with a disk cache,
 * body logging, fixed JSON headers and an offline cache fallback. getInstance creates the client
 * lazily and sets the static tokenEnabled flag that the header interceptor reads on every request.
 * Requests pass through logging, then headers, then the cache rewriter, which runs again as a
 * network interceptor.
 */
package com.lanneno.xulin.livevideo.http;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.http.gson.CustomConverterFactory;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * client.
     */
    protected static volatile ApiClient instance;
    private HttpApi api;
    private Retrofit retrofit;
    /**
     * Static and overwritten by every getInstance call, so the last caller's choice applies to all
     * later requests.
     */
    private static boolean tokenEnabled;

    /**
     * One instance is registered as both an application and a network interceptor, so applyCache
     * runs before the cache layer and again on responses fetched from the network.
     */
    private static final okhttp3.Interceptor cacheInterceptor = (chain) -> applyCache(chain);

    private ApiClient() {
        //缓存
        File httpCacheDirectory = new File(XLApplication.getInstance().getCacheDir(), "HttpCache");
        // Limit is 100 * 1024 * 1024 = 104,857,600 bytes, in the HttpCache folder.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        //打印日志
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor((s) -> logHeader(s));
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Logging is added first, so it records each request before the Accept, Content-Type and
        // token headers are added.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)  //超时时间
                .readTimeout(100, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("livevideo.api.url", "https://api.example/video/"))
                .build();
        api = retrofit.create(HttpApi.class);
    }

    private static void logHeader(String s) {
        android.util.Log.d("header", s);
    }

    /**
     * Offline, the request is forced to the cache, so a cache miss yields OkHttp's 504 response
     * instead of a network call. The response's Cache-Control is then rewritten: online it copies
     * the request's directive, and offline it allows stale hits for up to 60*60*24 = 86,400
     * seconds (one day).
     */
    private static okhttp3.Response applyCache(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtils.isNetworkConnected(XLApplication.getInstance())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
            Logger.w("no network");
        }
        Response originalResponse = chain.proceed(request);
        if (NetworkUtils.isNetworkConnected(XLApplication.getInstance())) {
            String cacheControl = request.cacheControl().toString();
            return originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .removeHeader("Pragma")
                    .build();
        } else {
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24)
                    .removeHeader("Pragma")
                    .build();
        }
    }

    /**
     * 构造header
     */
    public static Interceptor getHeaderInterceptor() {
        return (chain) -> addHeaders(chain);
    }

    private static Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // addHeader appends rather than replaces; method and body carry over unchanged.
        Request.Builder requestBuilder = request.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .method(request.method(), request.body());
        if (tokenEnabled) {
            String token = (String) Hawk.get("token");
            // Only a null token changes, becoming the empty string, because OkHttp's addHeader
            // rejects null values.
            if (token == null && TextUtils.isEmpty(token)) {
                token = "";
            }
            requestBuilder.addHeader("Authorizations", token);
        }

        return chain.proceed(requestBuilder.build());
    }

    public HttpApi getApi() {
        return api;
    }

    /**
     * The flag is stored before the null check, so it takes effect even when the client already
     * exists.
     */
    public static ApiClient getInstance(boolean b) {
        tokenEnabled = b;
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }
}
