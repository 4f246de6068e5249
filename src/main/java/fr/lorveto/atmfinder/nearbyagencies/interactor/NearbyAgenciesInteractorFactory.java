/*
 * Wires a NearbyAgenciesInteractor from a NearbyAgenciesRepository and a FeatureFlipper, both
 * drawn from stored providers each time get() runs. The repository is whatever the graph binds for
 * NearbyAgenciesRepository, which NearbyAgenciesUseCaseFactory can supply through the module's
 * provideInteractor.
 */
package fr.lorveto.atmfinder.nearbyagencies.interactor;

import dagger.internal.Factory;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class NearbyAgenciesInteractorFactory implements Factory<NearbyAgenciesInteractor> {
  /**
   * Resolved only inside get(), so constructing this factory does not build the repository.
   */
  public final Provider<NearbyAgenciesRepository> dataProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public NearbyAgenciesInteractorFactory(Provider<NearbyAgenciesRepository> dataProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.dataProvider = dataProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  public static NearbyAgenciesInteractorFactory create(Provider<NearbyAgenciesRepository> dataProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    return new NearbyAgenciesInteractorFactory(dataProvider, featureFlipperProvider);
  }

  public static NearbyAgenciesInteractor newInstance(NearbyAgenciesRepository data,
      FeatureFlipper featureFlipper) {
    return new NearbyAgenciesInteractor(data, featureFlipper);
  }

  @Override
  public NearbyAgenciesInteractor get() {
    return newInstance(dataProvider.get(), featureFlipperProvider.get());
  }
}
