/*
 * Hands out the build type string. get() forwards its stored AppModule to provide, which calls
 * getBuildType on each request and throws NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBuildType implements Factory<String> {
  public final AppModule component;

  public ProvideBuildType(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static ProvideBuildType create(AppModule component) {
    return new ProvideBuildType(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBuildType());
  }
}
