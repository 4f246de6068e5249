/*
 * Supplies the CategorisationConsentView for the used-data screen by having the event handler
 * module create a presenter around a CategorisationAlertView. get() resolves the view through its
 * provider on each call, while the component calls the static provideDataSource directly with a
 * view from ServiceFactory.
 */
package net.norvemex.mescomptes.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationAlertView;
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationConsentView;

public final class DataSourceFactory implements Factory<CategorisationConsentView> {
  private final CategorisationDataEventHandler module;

  private final javax.inject.Provider<CategorisationAlertView> serviceProvider;

  public DataSourceFactory(
      CategorisationDataEventHandler module, javax.inject.Provider<CategorisationAlertView> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CategorisationConsentView get() {
    // Resolves the alert view anew on each call, so a non-caching provider gives each data source
    // its own view.
    return provideDataSource(module, serviceProvider.get());
  }

  public static CategorisationConsentView provideDataSource(
      CategorisationDataEventHandler instance, CategorisationAlertView service) {
    // A null from the module's createPresenter throws NullPointerException here, at construction,
    // not later in the activity.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(service));
  }
}
