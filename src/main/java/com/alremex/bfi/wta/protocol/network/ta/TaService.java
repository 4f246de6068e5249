package com.alremex.bfi.wta.protocol.network.ta;

import com.alremex.bfi.wta.protocol.common.ConfigurationData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The TA server named by the configuration, reached through TaApi; every request carries the
 * headers set by the application.
 */
public class TaService {

    /**
     * Headers added to every request; replaced or emptied through the SDK's header calls.
     */
    public final Map<String, String> headers = new HashMap<>();

    private final TaApi api;

    public TaService(ConfigurationData configurationData) {
        String url = configurationData.getUrlServer();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    synchronized (headers) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(url.endsWith("/") ? url : url + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TaApi.class);
    }

    public TaApi getApi() {
        return api;
    }
}
