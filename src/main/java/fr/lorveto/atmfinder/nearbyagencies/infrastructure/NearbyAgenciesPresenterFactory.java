/*
 * Builds NearbyAgenciesPresenter objects from three providers: view, error presenter and
 * display-model mapper. They are resolved on each get() call and passed to the presenter
 * constructor through newInstance. It uses the same view, error and mapper types as
 * AgencyPresenterFactory but takes no DeviceInfoManager.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.atmfinder.agencies.view.AgenciesView;
import fr.lorveto.atmfinder.agency.AgencyDisplayModelMapper;
import fr.lorveto.shared.error.ErrorPresenter;
import javax.inject.Provider;

public final class NearbyAgenciesPresenterFactory implements Factory<NearbyAgenciesPresenter> {
  public final Provider<AgenciesView> viewProvider;

  public final Provider<ErrorPresenter> errorProvider;

  public final Provider<AgencyDisplayModelMapper> agencyProvider;

  public NearbyAgenciesPresenterFactory(
      Provider<AgenciesView> viewProvider,
      Provider<ErrorPresenter> errorProvider,
      Provider<AgencyDisplayModelMapper> agencyProvider) {
    this.viewProvider = viewProvider;
    this.errorProvider = errorProvider;
    this.agencyProvider = agencyProvider;
  }

  public static NearbyAgenciesPresenterFactory create(
      Provider<AgenciesView> viewProvider,
      Provider<ErrorPresenter> errorProvider,
      Provider<AgencyDisplayModelMapper> agencyProvider) {
    return new NearbyAgenciesPresenterFactory(viewProvider, errorProvider, agencyProvider);
  }

  public static NearbyAgenciesPresenter newInstance(AgenciesView view,
      ErrorPresenter errorPresenter, AgencyDisplayModelMapper agencyMapper) {
    return new NearbyAgenciesPresenter(view, errorPresenter, agencyMapper);
  }

  @Override
  public NearbyAgenciesPresenter get() {
    // Providers are queried view first, then error presenter, then mapper. Each call constructs a
    // new presenter, even when the providers hand back shared objects.
    return newInstance(viewProvider.get(), errorProvider.get(), agencyProvider.get());
  }
}
