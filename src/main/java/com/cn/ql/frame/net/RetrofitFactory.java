/*
 * Caches one Retrofit per base URL, all sharing one OkHttpClient with Gson conversion and RxJava2
 * call adapters, and returns a service proxy from it. The client's interceptor copies the static
 * header map into each request at send time. Changes to the map therefore reach later requests
 * without rebuilding the client or any Retrofit.
 */
package com.cn.ql.frame.net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 的创建,每个请求都带上 header 里当时的全部内容
 */
public class RetrofitFactory {
    /**
     * 共用的请求头
     */
    public static final Map<String, String> header = new HashMap<>();

    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // Code that writes to header must lock the same map for this copy to see a
                // consistent set of entries.
                synchronized (header) {
                    for (Map.Entry<String, String> entry : header.entrySet()) {
                        // header() replaces any header of the same name already on the request.
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(builder.build());
            })
            .build();

    /**
     * Being synchronized stops two threads from building two Retrofit objects for the same URL.
     */
    public static synchronized <T> T getInstance(String baseUrl, Class<T> service) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
