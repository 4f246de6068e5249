/*
 * Yields the string that AppModule.getSecretKeyValue returns. The module is fixed at construction
 * or through create, and get() forwards to the static provide each time. This class holds only the
 * module and never the value itself.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSecretKeyValue implements Factory<String> {
  public final AppModule component;

  public ProvideSecretKeyValue(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static ProvideSecretKeyValue create(AppModule component) {
    return new ProvideSecretKeyValue(component);
  }

  /**
   * Plain delegation. The value is whatever the module returns, passed through Preconditions.checkNotNullFromProvides.
   */
  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSecretKeyValue());
  }
}
