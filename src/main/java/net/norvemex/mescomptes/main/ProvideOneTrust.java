/*
 * Yields the config returned by AppModule.provideOneTrust. get() and create share the module kept
 * in the field. provide calls the module on every request, keeps nothing, and throws if the result
 * is null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.onetrust.OneTrustConfig;

public final class ProvideOneTrust implements Factory<OneTrustConfig> {
  public final AppModule component;

  public ProvideOneTrust(AppModule component) {
    this.component = component;
  }

  @Override
  public OneTrustConfig get() {
    return provide(component);
  }

  public static ProvideOneTrust create(AppModule component) {
    return new ProvideOneTrust(component);
  }

  public static OneTrustConfig provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneTrust());
  }
}
