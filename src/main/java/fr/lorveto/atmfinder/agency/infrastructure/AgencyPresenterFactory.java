/*
 * Builds AgencyPresenter objects for Dagger from four stored Provider fields. On each get() call
 * it asks every provider for a value, in the order view, error presenter, mapper and device-info
 * manager. It then passes those values to newInstance, which calls the AgencyPresenter
 * constructor. The static create does the same job as the constructor, and newInstance lets a
 * caller that already holds the four dependencies skip the providers.
 */
package fr.lorveto.atmfinder.agency.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.atmfinder.agencies.view.AgenciesView;
import fr.lorveto.atmfinder.agency.AgencyDisplayModelMapper;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.error.ErrorPresenter;
import javax.inject.Provider;

public final class AgencyPresenterFactory implements Factory<AgencyPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs. A null
   * provider only fails when get() dereferences it.
   */
  public final Provider<AgenciesView> viewProvider;

  public final Provider<ErrorPresenter> errorProvider;

  public final Provider<AgencyDisplayModelMapper> agencyProvider;

  public final Provider<DeviceInfoManager> managersProvider;

  public AgencyPresenterFactory(
      Provider<AgenciesView> viewProvider,
      Provider<ErrorPresenter> errorProvider,
      Provider<AgencyDisplayModelMapper> agencyProvider,
      Provider<DeviceInfoManager> managersProvider) {
    this.viewProvider = viewProvider;
    this.errorProvider = errorProvider;
    this.agencyProvider = agencyProvider;
    this.managersProvider = managersProvider;
  }

  public static AgencyPresenterFactory create(
      Provider<AgenciesView> viewProvider,
      Provider<ErrorPresenter> errorProvider,
      Provider<AgencyDisplayModelMapper> agencyProvider,
      Provider<DeviceInfoManager> managersProvider) {
    return new AgencyPresenterFactory(viewProvider, errorProvider, agencyProvider, managersProvider);
  }

  public static AgencyPresenter newInstance(AgenciesView view, ErrorPresenter errorPresenter, AgencyDisplayModelMapper agencyMapper, DeviceInfoManager managers) {
    return new AgencyPresenter(view, errorPresenter, agencyMapper, managers);
  }

  @Override
  public AgencyPresenter get() {
    return newInstance(viewProvider.get(), errorProvider.get(), agencyProvider.get(), managersProvider.get());
  }
}
