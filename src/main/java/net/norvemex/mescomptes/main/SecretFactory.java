/*
 * Supplies a String from AppModule.getApiUrl as a Dagger Factory. Every get runs provide again
 * rather than caching, and a null value throws NullPointerException via checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretFactory implements Factory<String> {
  public final AppModule module;

  public SecretFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public String get() {
    return SecretFactory.provide(this.module);
  }

  public static SecretFactory create(AppModule appModule) {
    return new SecretFactory(appModule);
  }

  public static String provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.getApiUrl());
  }
}
