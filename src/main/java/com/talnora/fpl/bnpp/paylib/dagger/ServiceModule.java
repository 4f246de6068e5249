/*
 * Builds the OkHttp client, the Retrofit instance and the P2PApi proxy for the P2P service, plus
 * the shared PhoneNumberUtil. Unlike NetworkModule, it attaches its interceptors as application
 * interceptors and sets no cookie jar.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PErrorInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibClientIdProvider;
import com.talnora.fpl.bnpp.paylib.data.service.ResultCodeInterceptor;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ServiceModule {

  public static OkHttpClient provideServiceClient(HttpLoggingInterceptor loggingInterceptor, P2PErrorInterceptor p2PErrorInterceptor, ResultCodeInterceptor responseInterceptor, SslConfigurator clientBuilder) {
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    httpClient.readTimeout(60, TimeUnit.SECONDS);
    httpClient.writeTimeout(60, TimeUnit.SECONDS);
    // Application interceptors wrap one another in the order added: P2PErrorInterceptor is
    // outermost and sees the final response last, while the logger is innermost and sees the
    // request as the other two left it.
    httpClient.addInterceptor(p2PErrorInterceptor);
    httpClient.addInterceptor(responseInterceptor);
    httpClient.addInterceptor(loggingInterceptor);
    return clientBuilder.configureClient(httpClient).build();
  }

  public static Retrofit provideRetrofit(Gson gson, OkHttpClient client, PaylibClientIdProvider walletProvider) {
    // The base URL is whatever PaylibClientIdProvider.getClientId returns; Retrofit throws
    // IllegalArgumentException unless it ends with a slash.
    return new Retrofit.Builder()
        .client(client)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(walletProvider.getClientId()).build();
  }

  public static P2PApi provideService(Retrofit retrofit) {
    return retrofit.create(P2PApi.class);
  }

  /**
   * libphonenumber's getInstance returns one process-wide instance, so every caller shares it.
   */
  public static PhoneNumberUtil providePhoneNumberUtil(){
    return PhoneNumberUtil.getInstance();
  }




}
