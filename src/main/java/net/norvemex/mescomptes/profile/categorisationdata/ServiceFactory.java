/*
 * Supplies the CategorisationAlertView for the used-data screen by reading it from the event
 * handler module. DataSourceFactory then hands it back to the same module.
 */
package net.norvemex.mescomptes.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationAlertView;

public final class ServiceFactory implements Factory<CategorisationAlertView> {
  private final CategorisationDataEventHandler module;

  public ServiceFactory(CategorisationDataEventHandler module) {
    this.module = module;
  }

  @Override
  public CategorisationAlertView get() {
    return provideService(module);
  }

  public static CategorisationAlertView provideService(CategorisationDataEventHandler instance) {
    // A null from the module's getView throws NullPointerException before the consent data source
    // is created.
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
