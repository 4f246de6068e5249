/*
 * Hands out the cipher key string from AppModule.getCipherKey, through get() or the static
 * provide. It fails with NullPointerException when the module returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCipherKey implements Factory<String> {
  public final AppModule component;

  public ProvideCipherKey(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static ProvideCipherKey create(AppModule component) {
    return new ProvideCipherKey(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCipherKey());
  }
}
