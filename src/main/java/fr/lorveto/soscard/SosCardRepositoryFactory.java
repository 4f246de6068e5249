/*
 * Builds the SosCardRepository through SosCardModule.createConsultationRepository. Unlike the
 * other repository factories here, it takes only a DataSourceFactory and a FeatureFlipper, with no
 * cache manager or error reporter. ProblemeIdentifieInteractorFactory consumes the result.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.core.repository.soscard.SosCardRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

public final class SosCardRepositoryFactory implements Factory<SosCardRepository> {
  private final SosCardModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  public SosCardRepositoryFactory(
      SosCardModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  /**
   * The two parameters differ in type, so the order is compiler-checked. A null result throws a
   * NullPointerException.
   */
  public static SosCardRepository provideSosCardRepository(
      SosCardModule module,
      DataSourceFactory dataSourceFactory,
      FeatureFlipper featureFlipper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createConsultationRepository(dataSourceFactory, featureFlipper));
  }

  @Override
  public SosCardRepository get() {
    // The data source factory is resolved before the feature flipper.
    return provideSosCardRepository(
        module, dataSourceFactoryProvider.get(), featureFlipperProvider.get());
  }
}
