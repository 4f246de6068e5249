/*
 * Supplies a String from AppModule.getBiapiUrl as a Dagger Factory. get and the static provide
 * share one path, so each get asks the module again, and a null result throws
 * NullPointerException.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
  public final AppModule module;

  public ApiKeyFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public String get() {
    return ApiKeyFactory.provide(this.module);
  }

  public static ApiKeyFactory create(AppModule appModule) {
    return new ApiKeyFactory(appModule);
  }

  public static String provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.getBiapiUrl());
  }
}
