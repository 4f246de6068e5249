/*
 * Assembles the AtmFinder aggregate from six collaborators: interactors for the agencies list,
 * nearby agencies and a single agency summary, plus a nearby listener, a summary presenter and an
 * agencies output. get() resolves all six providers and passes them to the module's
 * provideAtmFinderAggregate. The static create and provideDependencies mirror the constructor and
 * get() for callers that hold either providers or ready instances. The resulting AtmFinder is the
 * delegate type taken by ExecutingAgenciesInteractorFactory and
 * ExecutingNearbyAgencyServiceFactory.
 */
package fr.lorveto.atmfinder;

import fr.lorveto.atmfinder.agencies.interactor.AgenciesInteractor;
import fr.lorveto.atmfinder.agencies.interactor.AgenciesOutput;
import fr.lorveto.atmfinder.agency.interactor.AgencySummaryInteractor;
import fr.lorveto.atmfinder.agency.interactor.SummaryPresenter;
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor;
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesListener;

public final class AgencyFinderDependenciesFactory implements dagger.internal.Factory<AtmFinder> {
  public final AtmFinderModule module;

  /**
   * These fields hold providers, not instances, so no collaborator is created until get() runs.
   */
  public final javax.inject.Provider<AgenciesInteractor> agenciesInteractorProvider;

  public final javax.inject.Provider<NearbyAgenciesInteractor> nearbyInteractorProvider;

  public final javax.inject.Provider<AgencySummaryInteractor> agencyInteractorProvider;

  public final javax.inject.Provider<NearbyAgenciesListener> nearbyLocatorProvider;

  public final javax.inject.Provider<SummaryPresenter> agencyStatusProvider;

  public final javax.inject.Provider<AgenciesOutput> agenciesRefresherProvider;

  public AgencyFinderDependenciesFactory(AtmFinderModule module,
      javax.inject.Provider<AgenciesInteractor> agenciesInteractorProvider,
      javax.inject.Provider<NearbyAgenciesInteractor> nearbyInteractorProvider,
      javax.inject.Provider<AgencySummaryInteractor> agencyInteractorProvider,
      javax.inject.Provider<NearbyAgenciesListener> nearbyLocatorProvider,
      javax.inject.Provider<SummaryPresenter> agencyStatusProvider,
      javax.inject.Provider<AgenciesOutput> agenciesRefresherProvider) {
    this.module = module;
    this.agenciesInteractorProvider = agenciesInteractorProvider;
    this.nearbyInteractorProvider = nearbyInteractorProvider;
    this.agencyInteractorProvider = agencyInteractorProvider;
    this.nearbyLocatorProvider = nearbyLocatorProvider;
    this.agencyStatusProvider = agencyStatusProvider;
    this.agenciesRefresherProvider = agenciesRefresherProvider;
  }

  @Override
  public AtmFinder get() {
    // Java evaluates the six provider calls left to right, so each collaborator is created before
    // the next is requested. The factory stores no AtmFinder, so every get() calls the module
    // again.
    return provideDependencies(module, agenciesInteractorProvider.get(), nearbyInteractorProvider.get(), agencyInteractorProvider.get(), nearbyLocatorProvider.get(), agencyStatusProvider.get(), agenciesRefresherProvider.get());
  }

  public static AgencyFinderDependenciesFactory create(AtmFinderModule module,
      javax.inject.Provider<AgenciesInteractor> agenciesInteractorProvider,
      javax.inject.Provider<NearbyAgenciesInteractor> nearbyInteractorProvider,
      javax.inject.Provider<AgencySummaryInteractor> agencyInteractorProvider,
      javax.inject.Provider<NearbyAgenciesListener> nearbyLocatorProvider,
      javax.inject.Provider<SummaryPresenter> agencyStatusProvider,
      javax.inject.Provider<AgenciesOutput> agenciesRefresherProvider) {
    return new AgencyFinderDependenciesFactory(module, agenciesInteractorProvider, nearbyInteractorProvider, agencyInteractorProvider, nearbyLocatorProvider, agencyStatusProvider, agenciesRefresherProvider);
  }

  public static AtmFinder provideDependencies(AtmFinderModule instance,
      AgenciesInteractor agenciesInteractor, NearbyAgenciesInteractor nearbyInteractor,
      AgencySummaryInteractor agencyInteractor, NearbyAgenciesListener nearbyLocator,
      SummaryPresenter agencyStatus, AgenciesOutput agenciesRefresher) {
    // A null from provideAtmFinderAggregate raises NullPointerException here instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAtmFinderAggregate(agenciesInteractor, nearbyInteractor, agencyInteractor, nearbyLocator, agencyStatus, agenciesRefresher));
  }
}
