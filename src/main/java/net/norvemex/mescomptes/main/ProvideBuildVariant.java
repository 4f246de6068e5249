/*
 * Supplies the build variant string from AppModule.getBuildVariant. get() forwards to provide,
 * which rejects a null result with NullPointerException.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBuildVariant implements Factory<String> {
  public final AppModule component;

  public ProvideBuildVariant(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBuildVariant());
  }
}
