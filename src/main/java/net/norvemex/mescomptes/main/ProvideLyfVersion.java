/*
 * Supplies the string from AppModule.getLyfVersion. get() forwards to provide, which throws
 * NullPointerException on a null result.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLyfVersion implements Factory<String> {
  public final AppModule component;

  public ProvideLyfVersion(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLyfVersion());
  }
}
