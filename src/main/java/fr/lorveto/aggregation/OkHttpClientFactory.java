/*
 * Produces the OkHttpClient used with the reauthentication interceptor. get resolves a base
 * OkHttpClient and a ReauthenticationInterceptor, then the BudgetInsightNetworkModule's
 * withBudgetInsightInterceptor combines them. The client returned by that method, after a null
 * check, is what Dagger injects.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.apim.ReauthenticationInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory class used for Dagger DI (provided by [BudgetInsightNetworkModule])
 *
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {

  public final BudgetInsightNetworkModule module;

  /**
   * Source of the client passed into withBudgetInsightInterceptor as its first argument.
   */
  public final Provider<OkHttpClient> clientProvider;
  public final Provider<ReauthenticationInterceptor> apimDataSourceProvider;

  public OkHttpClientFactory(
          BudgetInsightNetworkModule module,
          Provider<OkHttpClient> clientProvider,
          Provider<ReauthenticationInterceptor> apimDataSourceProvider
  ) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apimDataSourceProvider = apimDataSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is resolved before the interceptor. Both are fetched again on every get, and
    // no combined client is kept.
    return provideOkHttpClient(module, clientProvider.get(), apimDataSourceProvider.get());
  }

  public static OkHttpClientFactory create(
          BudgetInsightNetworkModule module,
          Provider<OkHttpClient> clientProvider,
          Provider<ReauthenticationInterceptor> apimDataSourceProvider
  ) {
    return new OkHttpClientFactory(module, clientProvider, apimDataSourceProvider);
  }

  public static OkHttpClient provideOkHttpClient(
          BudgetInsightNetworkModule module,
          OkHttpClient client,
          ReauthenticationInterceptor apimAuthenticationInterceptor
  ) {

    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.withBudgetInsightInterceptor(client, apimAuthenticationInterceptor));
  }
}
