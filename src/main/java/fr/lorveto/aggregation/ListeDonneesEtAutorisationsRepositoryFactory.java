/*
 * Builds the ListeDonneesEtAutorisationsRepository in a single static call to the
 * AggregationRepositoryFactory module's createConsentsRepository. It passes the cache manager,
 * data source factory, error reporter, a v1 URL string and a media header generator.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [ListeDonneesEtAutorisationsRepository] Factory class (implement Dagger DI @provide in AggregationRepositoryFactory)
 *
 */
public final class ListeDonneesEtAutorisationsRepositoryFactory {

  public static ListeDonneesEtAutorisationsRepository provideRepository(
          AggregationRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          ErrorReporter errorReporter,
          String v1Url,
          MediaHeaderGenerator headerGenerator
  ) {
    // Arguments keep the module method's order and are not checked here. Only the returned
    // repository is, throwing NullPointerException when null.
    return Preconditions.checkNotNullFromProvides(module.createConsentsRepository(cacheManager, dataSourceFactory, errorReporter, v1Url, headerGenerator));
  }
}
