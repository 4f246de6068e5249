/*
 * Hands out the URL string from AppModule.getNavApiUrl. get() and create go through the stored
 * module, and provide throws NullPointerException when the module returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavApiUrl implements Factory<String> {
  public final AppModule component;

  public ProvideNavApiUrl(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static ProvideNavApiUrl create(AppModule component) {
    return new ProvideNavApiUrl(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNavApiUrl());
  }
}
