/*
 * Supplies the string from AppModule.getLyfPackageName. get() forwards to provide, which throws
 * NullPointerException on a null result.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLyfPackageName implements Factory<String> {
  public final AppModule component;

  public ProvideLyfPackageName(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLyfPackageName());
  }
}
