/*
 * Hands out the app version string through Dagger. get() passes its stored AppModule to provide,
 * which calls getAppVersion each time and throws NullPointerException on a null result.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppVersion implements Factory<String> {
  public final AppModule component;

  public ProvideAppVersion(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static ProvideAppVersion create(AppModule component) {
    return new ProvideAppVersion(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppVersion());
  }
}
