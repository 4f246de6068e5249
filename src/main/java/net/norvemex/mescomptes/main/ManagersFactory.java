/*
 * Supplies a ScopeManager from AppModule.provideProviderRegistry as a Dagger Factory. Each get
 * calls provide again, so whether the same instance comes back depends on the module, and a null
 * result throws NullPointerException.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.managers.ScopeManager;

public final class ManagersFactory implements Factory<ScopeManager> {
  public final AppModule module;

  public ManagersFactory(AppModule appModule) {
    this.module = appModule;
  }

  @Override
  public ScopeManager get() {
    return ManagersFactory.provide(this.module);
  }

  public static ManagersFactory create(AppModule appModule) {
    return new ManagersFactory(appModule);
  }

  public static ScopeManager provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideProviderRegistry());
  }
}
