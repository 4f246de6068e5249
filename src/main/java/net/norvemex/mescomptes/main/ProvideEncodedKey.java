/*
 * Supplies the string that AppModule.getEncodedKey returns. get() forwards to provide, which
 * throws NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEncodedKey implements Factory<String> {
  public final AppModule component;

  public ProvideEncodedKey(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getEncodedKey());
  }
}
