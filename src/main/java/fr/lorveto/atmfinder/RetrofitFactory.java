/*
 * Provides a Retrofit instance by fetching an OkHttpClient and an EndpointResolver from their
 * providers and passing both to RetrofitModule.provideRetrofit. The factory stores only the module
 * and the providers, so each get() asks the module for a Retrofit again.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.shared.android.network.EndpointResolver;

import okhttp3.OkHttpClient;

public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  public final RetrofitModule module;

  public final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public final javax.inject.Provider<EndpointResolver> networkProvider;

  public RetrofitFactory(RetrofitModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<EndpointResolver> networkProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // The client is requested before the resolver, and a null from the module raises
    // NullPointerException through checkNotNullFromProvides.
    return provideRetrofit(module, okHttpClientProvider.get(), networkProvider.get());
  }

  public static RetrofitFactory create(RetrofitModule module,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<EndpointResolver> networkProvider) {
    return new RetrofitFactory(module, okHttpClientProvider, networkProvider);
  }

  public static retrofit2.Retrofit provideRetrofit(RetrofitModule instance,
      OkHttpClient okHttpClient, EndpointResolver network) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, network));
  }
}
