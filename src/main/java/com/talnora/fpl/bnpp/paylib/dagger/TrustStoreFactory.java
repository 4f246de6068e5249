/*
 * Dagger factory for SslConfigurator: get() fetches a Context and calls
 * AppProvidesModule.provideTrustStore, which builds a new SslConfigurator from that context and a
 * raw trust store resource. NetworkModule2 applies the result to the OkHttpClient builder.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustStoreFactory implements Factory<SslConfigurator> {
  /**
   * Queried on every get(); no Context is stored beyond the provider.
   */
  public final Provider<Context> contextProvider;

  public TrustStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TrustStoreFactory create(Provider<Context> contextProvider) {
    return new TrustStoreFactory(contextProvider);
  }

  public static SslConfigurator provideTrustStore(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidesModule.provideTrustStore(context));
  }

  @Override
  public SslConfigurator get() {
    return provideTrustStore(contextProvider.get());
  }
}
