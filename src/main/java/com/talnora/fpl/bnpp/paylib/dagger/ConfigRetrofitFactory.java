/*
 * Dagger factory that assembles a Retrofit from a Gson, an OkHttpClient and a PaylibKeyProvider
 * via NetworkModule2.provideRetrofitWithConfig, whose base URL comes from the key provider's
 * getApiKey(). RetrofitProviderFactory, backed by ServiceModule, is the other Retrofit source in
 * this package.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.gson.Gson;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ConfigRetrofitFactory implements Factory<retrofit2.Retrofit> {
  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Source of the base URL string, read again on each get().
   */
  public final Provider<PaylibKeyProvider> tokenServiceProvider;

  public ConfigRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PaylibKeyProvider> tokenServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static ConfigRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PaylibKeyProvider> tokenServiceProvider) {
    return new ConfigRetrofitFactory(gsonProvider, okHttpClientProvider, tokenServiceProvider);
  }

  public static retrofit2.Retrofit provideRetrofit(Gson gson, OkHttpClient client, PaylibKeyProvider tokenService) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule2.provideRetrofitWithConfig(gson, client, tokenService));
  }

  @Override
  public retrofit2.Retrofit get() {
    // Arguments evaluate left to right, so Gson is fetched first; an invalid base URL surfaces
    // here as an IllegalArgumentException from Retrofit's builder.
    return provideRetrofit(gsonProvider.get(), okHttpClientProvider.get(), tokenServiceProvider.get());
  }
}
