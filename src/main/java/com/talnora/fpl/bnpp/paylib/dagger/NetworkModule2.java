/*
 * Builds the chain for the MPaiementApi service: an OkHttpClient, a Retrofit over it with RxJava
 * and Gson support, then the API proxy. OkHttpClientFactory2, ConfigRetrofitFactory and
 * ApiServiceFactory call these three methods in that order.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.gson.Gson;

import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyProvider;
import com.talnora.fpl.bnpp.paylib.data.service.ResultCodeInterceptor;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class NetworkModule2 {

  /**
   * Create the OkHttpClient used to reach the MPaiement api service
   *
   * @param interceptor logging interceptor, added with level NONE
   * @param trustStore configurator applied to the client builder
   * @return OkHttpClient instance
   */
  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptor,
      MPaiementInterceptor mPaiementInterceptor,
      ResultCodeInterceptor resultCodeInterceptor,
      SslConfigurator trustStore) {
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    // Read and write timeouts are 60 s each; the connect timeout keeps OkHttp's default.
    httpClient.readTimeout(60, TimeUnit.SECONDS);
    httpClient.writeTimeout(60, TimeUnit.SECONDS);

    // Application interceptors run in the order added: MPaiementInterceptor sees each request
    // first and each response last, and logging sees requests after both others.
    httpClient.addInterceptor(mPaiementInterceptor);
    httpClient.addInterceptor(resultCodeInterceptor);

    // setLevel changes the passed object itself, so any other holder of this interceptor also
    // stops logging.
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    httpClient.addInterceptor(interceptor);
    return trustStore.configureClient(httpClient).build();
  }

  public static retrofit2.Retrofit provideRetrofitWithConfig(Gson gson,
      OkHttpClient client,
      PaylibKeyProvider tokenService) {
    return new retrofit2.Retrofit.Builder().client(client)
        .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        .baseUrl(tokenService.getApiKey())
        .build();
  }

  public static MPaiementApi provideApiService(retrofit2.Retrofit retrofit) {
    return retrofit.create(MPaiementApi.class);
  }
}
