/*
 * Exposes the module's LoginUrlStore through Dagger. get() and create share the AppModule held in
 * the field, and provide calls provideAuthRepository each time. Nothing is cached here, so whether
 * callers share one store depends on the module.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.authentication.LoginUrlStore;

public final class ProvideAuthRepository implements Factory<LoginUrlStore> {
  public final AppModule component;

  public ProvideAuthRepository(AppModule component) {
    this.component = component;
  }

  @Override
  public LoginUrlStore get() {
    return provide(component);
  }

  public static ProvideAuthRepository create(AppModule component) {
    return new ProvideAuthRepository(component);
  }

  public static LoginUrlStore provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository());
  }
}
