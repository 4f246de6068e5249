/*
 * Provides DashboardRefreshDelegate instances, each wrapping a DashboardInteractor that is read
 * from the stored provider when get() runs.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure;

import dagger.internal.Factory;

import fr.lorveto.cashback.enlisted.dashboard.interactor.DashboardInteractor;

public final class DashboardInfrastructureFactory implements Factory<DashboardRefreshDelegate> {
  public final javax.inject.Provider<DashboardInteractor> interactorProvider;

  public DashboardInfrastructureFactory(javax.inject.Provider<DashboardInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static DashboardInfrastructureFactory create(
      javax.inject.Provider<DashboardInteractor> interactorProvider) {
    return new DashboardInfrastructureFactory(interactorProvider);
  }

  public static DashboardRefreshDelegate provideRefreshDelegate(DashboardInteractor interactor) {
    return new DashboardRefreshDelegate(interactor);
  }

  @Override
  public DashboardRefreshDelegate get() {
    // A new delegate is constructed on every call, and the interactor provider is consulted each
    // time. Any sharing of interactors therefore comes from that provider, not from this factory.
    return provideRefreshDelegate(interactorProvider.get());
  }
}
