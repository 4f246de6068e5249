/*
 * Supplies a String from AppModule.getAppVersionName as a Dagger Factory. Every get runs provide
 * again rather than caching, and a null from the module throws NullPointerException via
 * checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStringFactory implements Factory<String> {
  public final AppModule module;

  public ConfigStringFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public String get() {
    return ConfigStringFactory.provide(this.module);
  }

  public static ConfigStringFactory create(AppModule appModule) {
    return new ConfigStringFactory(appModule);
  }

  public static String provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.getAppVersionName());
  }
}
