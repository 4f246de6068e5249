/*
 * Assembles DashboardInteractor objects from four providers: statistics repository, dashboard
 * presenter, session store and feature flipper. get() reads each provider once per call, in that
 * order, and passes the values to provideInteractor. provideInteractor calls the
 * DashboardInteractor constructor directly with no null check. With DashboardViewModelFactory and
 * DashboardInfrastructureFactory this forms the dashboard wiring: the interactor receives a
 * presenter, and the refresh delegate receives the interactor.
 */
package fr.lorveto.cashback.enlisted.dashboard.interactor;

import dagger.internal.Factory;

import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository;
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardPresenter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public final class DashboardInteractorFactory implements Factory<DashboardInteractor> {
  public final javax.inject.Provider<StatisticsRepository> statisticsRepositoryProvider;

  public final javax.inject.Provider<DashboardPresenter> presenterProvider;

  /**
   * Supplies a SessionStore, which goes to the interactor as its third constructor argument.
   */
  public final javax.inject.Provider<SessionStore> sessionRepositoryProvider;

  public final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;

  public DashboardInteractorFactory(
      javax.inject.Provider<StatisticsRepository> statisticsRepositoryProvider,
      javax.inject.Provider<DashboardPresenter> presenterProvider,
      javax.inject.Provider<SessionStore> sessionRepositoryProvider,
      javax.inject.Provider<FeatureFlipper> featureFlipperProvider) {
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  public static DashboardInteractorFactory create(
      javax.inject.Provider<StatisticsRepository> statisticsRepositoryProvider,
      javax.inject.Provider<DashboardPresenter> presenterProvider,
      javax.inject.Provider<SessionStore> sessionRepositoryProvider,
      javax.inject.Provider<FeatureFlipper> featureFlipperProvider) {
    return new DashboardInteractorFactory(statisticsRepositoryProvider, presenterProvider, sessionRepositoryProvider, featureFlipperProvider);
  }

  /**
   * Argument order must match the DashboardInteractor constructor: repository, presenter, session
   * store, then feature flipper.
   */
  public static DashboardInteractor provideInteractor(StatisticsRepository statisticsRepository,
      DashboardPresenter presenter, SessionStore sessionRepository,
      FeatureFlipper featureFlipper) {
    return new DashboardInteractor(statisticsRepository, presenter, sessionRepository, featureFlipper);
  }

  @Override
  public DashboardInteractor get() {
    // Every call constructs a new interactor and reads all four providers again. Whether the
    // repository or presenter is shared between interactors depends on how those providers are
    // scoped.
    return provideInteractor(statisticsRepositoryProvider.get(), presenterProvider.get(), sessionRepositoryProvider.get(), featureFlipperProvider.get());
  }
}
