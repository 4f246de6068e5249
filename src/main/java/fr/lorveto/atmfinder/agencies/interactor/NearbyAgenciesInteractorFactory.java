/*
 * Assembles an AgenciesInteractor from an AgencyRepository, an AddressRepository, a
 * NearbyAgenciesRepository and a FeatureFlipper. get resolves the four providers and passes them
 * to the static newInstance, which calls the AgenciesInteractor constructor directly, without a
 * module or a null check.
 */
package fr.lorveto.atmfinder.agencies.interactor;

import dagger.internal.Factory;
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesRepository;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class NearbyAgenciesInteractorFactory implements Factory<AgenciesInteractor> {
  /**
   * The same AgencyRepository type that AgenciesStoreFactory builds, since both refer to the
   * agencies.interactor package.
   */
  public final Provider<AgencyRepository> storeProvider;

  public final Provider<AddressRepository> repositoryProvider;

  /**
   * This repository type comes from the nearbyagencies package, not from this one.
   */
  public final Provider<NearbyAgenciesRepository> nearbySourceProvider;

  public final Provider<FeatureFlipper> flipperProvider;

  public NearbyAgenciesInteractorFactory(
      Provider<AgencyRepository> storeProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<NearbyAgenciesRepository> nearbySourceProvider,
      Provider<FeatureFlipper> flipperProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
    this.nearbySourceProvider = nearbySourceProvider;
    this.flipperProvider = flipperProvider;
  }

  public static NearbyAgenciesInteractorFactory create(
      Provider<AgencyRepository> storeProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<NearbyAgenciesRepository> nearbySourceProvider,
      Provider<FeatureFlipper> flipperProvider) {
    return new NearbyAgenciesInteractorFactory(
        storeProvider, repositoryProvider, nearbySourceProvider, flipperProvider);
  }

  public static AgenciesInteractor newInstance(AgencyRepository store,
      AddressRepository repository, NearbyAgenciesRepository source, FeatureFlipper flipper) {
    return new AgenciesInteractor(store, repository, source, flipper);
  }

  @Override
  public AgenciesInteractor get() {
    // Providers are resolved in declaration order, and newInstance builds a fresh interactor each
    // time, so calls share only what the providers themselves return.
    return newInstance(
        storeProvider.get(),
        repositoryProvider.get(),
        nearbySourceProvider.get(),
        flipperProvider.get());
  }
}
