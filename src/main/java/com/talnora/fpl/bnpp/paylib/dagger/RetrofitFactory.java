/*
 * Builds the wallet Retrofit instance from a Gson, an OkHttpClient and a PaylibServiceUrlProvider,
 * each resolved on every get() and handed to NetworkModule.provideRetrofit.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibServiceUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<Gson> gsonProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * Despite its name, this supplies the PaylibServiceUrlProvider whose getServiceUrl becomes the
   * base URL.
   */
  public final Provider<PaylibServiceUrlProvider> serviceProvider;

  public RetrofitFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<PaylibServiceUrlProvider> serviceProvider) {
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here; each call builds a new Retrofit from whatever the three providers
    // return at that moment.
    return provideRetrofit(gsonProvider.get(), clientProvider.get(), serviceProvider.get());
  }

  public static RetrofitFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider,
      Provider<PaylibServiceUrlProvider> serviceProvider) {
    return new RetrofitFactory(gsonProvider, clientProvider, serviceProvider);
  }

  public static Retrofit provideRetrofit(Gson gson, OkHttpClient client,
      PaylibServiceUrlProvider walletProvider) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(gson, client, walletProvider));
  }
}
