/*
 * Supplies AppModule.getDefaultRegularFont as a Dagger Factory of Integer. provide returns a
 * primitive int, so no null check applies, and get autoboxes the value on each call.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;

public final class TimeoutFactory implements Factory<Integer> {
  public final AppModule module;

  public TimeoutFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public Integer get() {
    return TimeoutFactory.provide(this.module);
  }

  public static TimeoutFactory create(AppModule appModule) {
    return new TimeoutFactory(appModule);
  }

  public static int provide(AppModule appModule) {
    return appModule.getDefaultRegularFont();
  }
}
