/*
 * Dagger factory that builds a Retrofit from Gson, an OkHttpClient and a PaylibClientIdProvider
 * through ServiceModule.provideRetrofit. ConfigRetrofitFactory has the same shape but uses
 * NetworkModule2 and a PaylibKeyProvider, so which Retrofit a consumer receives depends on which
 * factory its provider wraps.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.gson.Gson;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibClientIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitProviderFactory implements Factory<retrofit2.Retrofit> {
  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Passed through untouched to ServiceModule.provideRetrofit on every get().
   */
  public final Provider<PaylibClientIdProvider> serviceProvider;

  public RetrofitProviderFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PaylibClientIdProvider> serviceProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serviceProvider = serviceProvider;
  }

  public static RetrofitProviderFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PaylibClientIdProvider> serviceProvider) {
    return new RetrofitProviderFactory(gsonProvider, okHttpClientProvider, serviceProvider);
  }

  public static retrofit2.Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient,
      PaylibClientIdProvider service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceModule.provideRetrofit(gson, okHttpClient, service));
  }

  @Override
  public retrofit2.Retrofit get() {
    // Pulls all three inputs fresh on each call; no Retrofit is cached.
    return provideRetrofit(gsonProvider.get(), okHttpClientProvider.get(), serviceProvider.get());
  }
}
