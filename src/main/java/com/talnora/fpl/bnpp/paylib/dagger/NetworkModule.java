/*
 * Builds the OkHttp client, the Retrofit instance and the PaylibWalletApi proxy used for the
 * wallet service. The client carries the cookie jar plus the request, error and logging
 * interceptors, and is then passed through SslConfigurator before being built. Retrofit wraps that
 * client with RxJava call adapters and Gson conversion against the URL from
 * PaylibServiceUrlProvider.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.BuildConfig;
import com.talnora.fpl.bnpp.paylib.data.service.ErrorInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibCookieService;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibRequestInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

public abstract class NetworkModule {

    public static OkHttpClient provideOkHttpClient(final PaylibRequestInterceptor interceptor, final ErrorInterceptor errorInterceptor, final SslConfigurator clientBuilder, final PaylibCookieService cookieJar) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.writeTimeout(60, TimeUnit.SECONDS);
        // This CookieManager is configured but never attached; cookies are handled only by the
        // PaylibCookieService below.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        httpClient.cookieJar(cookieJar);
        // Network interceptors run in the order added on the way out, so the logger sees the
        // request after the two Paylib interceptors have changed it, and sees the response before
        // they do.
        httpClient.addNetworkInterceptor(interceptor);
        httpClient.addNetworkInterceptor(errorInterceptor);
        httpClient.addNetworkInterceptor(createLoggingInterceptor());
        // SslConfigurator receives the builder with all interceptors already added; the builder it
        // returns is the one that gets built.
        return clientBuilder.configureClient(httpClient).build();
    }

    public static Retrofit provideRetrofit(Gson gson, OkHttpClient client, PaylibServiceUrlProvider walletProvider) {
        // Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
        // otherwise, so getServiceUrl must return a URL in that form.
        return new Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(walletProvider.getServiceUrl()).build();
    }

    public static PaylibWalletApi provideService(Retrofit retrofit) {
        return retrofit.create(PaylibWalletApi.class);
    }



    public static void logMessage(String message) {
        Timber.tag("Paylib OkHttp").d(message);
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        return new HttpLoggingInterceptor(message -> logMessage(message))
            .setLevel(BuildConfig.RETROFIT_LOG_LEVEL);
    }
}
