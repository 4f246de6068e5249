/*
 * Supplies the RopRepository from AggregationModule.createRopRepository using nine inputs. These
 * are two data sources of the same request and response types, a cache manager, a data mapper, an
 * error reporter, a client-information repository, a feature flipper, the application name and a
 * clock. get resolves every provider, the static create only stores them, and provideRopRepository
 * builds from ready values. RopRepositoryProviderFactory takes this repository as an input.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.roprepository.BnppNewRopRequestBody;
import fr.lorveto.roprepository.InfosClientRepository;
import fr.lorveto.roprepository.RopDataMapper;
import fr.lorveto.roprepository.RopRepository;
import fr.lorveto.roprepository.RopResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import javax.inject.Provider;

public final class RopRepositoryFactory implements Factory<RopRepository> {
  public final AggregationModule repositoryModule;

  /**
   * The first of two data sources with identical generic types; it becomes createRopRepository's
   * first argument.
   */
  public final Provider<DataSource<BnppNewRopRequestBody, RopResponse>> dataSource;

  /**
   * The second data source has the same type as the first, so the compiler cannot catch the two
   * being swapped in the constructor or in create.
   */
  public final Provider<DataSource<BnppNewRopRequestBody, RopResponse>> otherDataSource;

  public final Provider<CacheManager> cacheManager;

  public final Provider<RopDataMapper> ropDataMapper;

  public final Provider<ErrorReporter> errorReporter;

  public final Provider<InfosClientRepository> infosClientRepository;

  public final Provider<FeatureFlipper> featureFlipper;

  public final Provider<ApplicationName> applicationName;

  public final Provider<org.threeten.bp.Clock> clock;

  public RopRepositoryFactory(AggregationModule repositoryModule,
      Provider<DataSource<BnppNewRopRequestBody, RopResponse>> dataSource,
      Provider<DataSource<BnppNewRopRequestBody, RopResponse>> otherDataSource,
      Provider<CacheManager> cacheManager, Provider<RopDataMapper> ropDataMapper,
      Provider<ErrorReporter> errorReporter, Provider<InfosClientRepository> infosClientRepository,
      Provider<FeatureFlipper> featureFlipper, Provider<ApplicationName> applicationName,
      Provider<org.threeten.bp.Clock> clock) {
    this.repositoryModule = repositoryModule;
    this.dataSource = dataSource;
    this.otherDataSource = otherDataSource;
    this.cacheManager = cacheManager;
    this.ropDataMapper = ropDataMapper;
    this.errorReporter = errorReporter;
    this.infosClientRepository = infosClientRepository;
    this.featureFlipper = featureFlipper;
    this.applicationName = applicationName;
    this.clock = clock;
  }

  @Override
  public RopRepository get() {
    // All nine providers are resolved in order before the module runs, so both data sources are
    // obtained on every call.
    return provideRopRepository(repositoryModule, dataSource.get(), otherDataSource.get(), cacheManager.get(), ropDataMapper.get(), errorReporter.get(), infosClientRepository.get(), featureFlipper.get(), applicationName.get(), clock.get());
  }

  /**
   * Stores the providers as given and keeps the two data-source providers in the order they were
   * passed.
   */
  public static RopRepositoryFactory create(AggregationModule repositoryModule,
      Provider<DataSource<BnppNewRopRequestBody, RopResponse>> dataSource,
      Provider<DataSource<BnppNewRopRequestBody, RopResponse>> otherDataSource,
      Provider<CacheManager> cacheManager, Provider<RopDataMapper> ropDataMapper,
      Provider<ErrorReporter> errorReporter, Provider<InfosClientRepository> infosClientRepository,
      Provider<FeatureFlipper> featureFlipper, Provider<ApplicationName> applicationName,
      Provider<org.threeten.bp.Clock> clock) {
    return new RopRepositoryFactory(repositoryModule, dataSource, otherDataSource, cacheManager, ropDataMapper, errorReporter, infosClientRepository, featureFlipper, applicationName, clock);
  }

  /**
   * The parameter order matches createRopRepository's, so the arguments are forwarded without
   * reordering.
   */
  public static RopRepository provideRopRepository(AggregationModule instance,
      DataSource<BnppNewRopRequestBody, RopResponse> dataSource,
      DataSource<BnppNewRopRequestBody, RopResponse> otherDataSource, CacheManager cacheManager,
      RopDataMapper ropDataMapper, ErrorReporter errorReporter,
      InfosClientRepository infosClientRepository, FeatureFlipper featureFlipper,
      ApplicationName applicationName, org.threeten.bp.Clock clock) {
    // The module result goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createRopRepository(dataSource, otherDataSource, cacheManager, ropDataMapper, errorReporter, infosClientRepository, featureFlipper, applicationName, clock));
  }
}
