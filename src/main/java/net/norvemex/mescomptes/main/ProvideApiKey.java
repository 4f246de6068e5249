/*
 * Supplies the API key string from AppModule as a Dagger factory: get() and the static provide
 * both call getApiKey and reject a null result.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiKey implements Factory<String> {
  public final AppModule component;

  public ProvideApiKey(AppModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApiKey());
  }
}
