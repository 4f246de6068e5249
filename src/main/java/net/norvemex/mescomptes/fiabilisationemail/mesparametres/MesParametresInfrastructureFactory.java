/*
 * Provides the EmailSettingsView for the settings screen by reading it from a SettingsFactory
 * module. The instance get() forwards to the static provideInfrastructure, which a caller holding
 * a module can also use directly. Nothing is cached, so every call reads getView() again.
 */
package net.norvemex.mescomptes.fiabilisationemail.mesparametres;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter.EmailSettingsView;

public final class MesParametresInfrastructureFactory implements Factory<EmailSettingsView> {

  private final SettingsFactory module;

  public MesParametresInfrastructureFactory(SettingsFactory module) {
    this.module = module;
  }

  /**
   * The view read from the module passes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static EmailSettingsView provideInfrastructure(SettingsFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }

  @Override
  public EmailSettingsView get() {
    return provideInfrastructure(module);
  }
}
