/*
 * Supplies a String from AppModule.getAppUuidAlt as a Dagger Factory. Every get runs provide again
 * rather than caching, and a null from the module throws NullPointerException via
 * checkNotNullFromProvides.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentFactory implements Factory<String> {
  public final AppModule module;

  public EnvironmentFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public String get() {
    return EnvironmentFactory.provide(this.module);
  }

  public static EnvironmentFactory create(AppModule appModule) {
    return new EnvironmentFactory(appModule);
  }

  public static String provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.getAppUuidAlt());
  }
}
