/*
 * Builds the DemandeTransactionRepository in one static call to the RevocationFactory module's
 * createRevocationRepository, forwarding seven arguments unchanged and null-checking the result.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [DemandeTransactionRepository] Factory class (implement Dagger DI @provide in RevocationFactory)
 *
 */
public final class DonneesEtAutorisationsGroupFactory {

  /**
   * Two DataSourceFactory parameters and two String parameters are matched by position only:
   * swapping fileStorage with dataSourceFactory, or v1Url with v2Url, still compiles but hands the
   * module the wrong value.
   */
  public static DemandeTransactionRepository provideRepository(
          RevocationFactory module,
          CacheManager cacheManager,
          DataSourceFactory fileStorage,
          ErrorReporter errorReporter,
          DataSourceFactory dataSourceFactory,
          String v1Url,
          String v2Url,
          MediaHeaderGenerator headerGenerator
  ) {
    // A null repository throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createRevocationRepository(cacheManager, fileStorage, errorReporter, dataSourceFactory, v1Url, v2Url, headerGenerator));
  }


}
