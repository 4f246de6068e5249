/*
 * Dagger factory for PaylibKeyStore. Each get call resolves a Context from the provider and builds
 * a new key store around it; newInstance does the same with a Context already at hand.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaylibKeyStoreFactory implements Factory<PaylibKeyStore> {
  public final Provider<Context> contextProvider;

  public PaylibKeyStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PaylibKeyStoreFactory create(Provider<Context> contextProvider) {
    return new PaylibKeyStoreFactory(contextProvider);
  }

  public static PaylibKeyStore newInstance(Context context) {
    return new PaylibKeyStore(context);
  }

  @Override
  public PaylibKeyStore get() {
    return newInstance(contextProvider.get());
  }
}
