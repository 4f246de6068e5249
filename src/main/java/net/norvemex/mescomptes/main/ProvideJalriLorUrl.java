/*
 * Hands out the URL string from AppModule.getJalriLorUrl. get() and create both go through the
 * stored module, and provide throws NullPointerException when the module returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideJalriLorUrl implements Factory<String> {
  public final AppModule component;

  public ProvideJalriLorUrl(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static ProvideJalriLorUrl create(AppModule component) {
    return new ProvideJalriLorUrl(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getJalriLorUrl());
  }
}
