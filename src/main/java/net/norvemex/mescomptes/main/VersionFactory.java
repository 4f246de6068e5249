/*
 * Supplies AppModule.getIntentFlags as a Dagger Factory of Integer. provide returns a primitive
 * int, so no null check applies, and get autoboxes it on each call.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;

public final class VersionFactory implements Factory<Integer> {
  public final AppModule module;

  public VersionFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public Integer get() {
    return VersionFactory.provide(this.module);
  }

  public static VersionFactory create(AppModule appModule) {
    return new VersionFactory(appModule);
  }

  public static int provide(AppModule appModule) {
    return appModule.getIntentFlags();
  }
}
