/*
 * Yields the String from AppModule.getEmptyString. The field keeps the module for get(), which
 * calls the static provide on every request and caches nothing.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEmptyString implements Factory<String> {
  public final AppModule component;

  public ProvideEmptyString(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  /**
   * This delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getEmptyString());
  }
}
