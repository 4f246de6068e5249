/*
 * Supplies the key id string held by AppModule. The constructor and create keep the module, and
 * get() runs the static provide on every call without caching, so later requests see whatever the
 * module returns at that time.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideKeyId implements Factory<String> {
  public final AppModule component;

  public ProvideKeyId(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static ProvideKeyId create(AppModule component) {
    return new ProvideKeyId(component);
  }

  /**
   * This delegates to getKeyId, passing the result through Preconditions.checkNotNullFromProvides.
   */
  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getKeyId());
  }
}
