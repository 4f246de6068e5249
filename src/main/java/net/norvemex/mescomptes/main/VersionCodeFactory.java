/*
 * Supplies AppModule.getDefaultBoldFont as a Dagger Factory of Integer. provide returns a
 * primitive int, so there is no null check, and get autoboxes the value on every call.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;

public final class VersionCodeFactory implements Factory<Integer> {
  public final AppModule module;

  public VersionCodeFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public Integer get() {
    return VersionCodeFactory.provide(this.module);
  }

  public static VersionCodeFactory create(AppModule appModule) {
    return new VersionCodeFactory(appModule);
  }

  public static int provide(AppModule appModule) {
    return appModule.getDefaultBoldFont();
  }
}
