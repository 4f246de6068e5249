/*
 * Stateless Dagger factory for Gson: each get() calls AppProvidesModule.provideGson, building a
 * new Gson registered with BaseTypeAdapterFactory.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
  /**
   * Lazy holder: INSTANCE exists once the holder class first loads.
   */
  public static final class InstanceHolder {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public static GsonFactory getInstance() {
      return INSTANCE;
    }
  }

  public static GsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson provideGson() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidesModule.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson();
  }
}
