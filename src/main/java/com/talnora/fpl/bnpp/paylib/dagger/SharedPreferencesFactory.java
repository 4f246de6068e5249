/*
 * Supplies the SharedPreferences file that AppModule opens from a Context, resolving that Context
 * through the given Provider on every get() rather than using the one AppModule holds.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if AppModule returns null, instead of
    // handing null to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
