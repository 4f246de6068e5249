/*
 * Supplies the string from AppModule.getVersioningPath. get() forwards to provide, which throws
 * NullPointerException on a null result.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVersioningPath implements Factory<String> {
  public final AppModule component;

  public ProvideVersioningPath(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getVersioningPath());
  }
}
