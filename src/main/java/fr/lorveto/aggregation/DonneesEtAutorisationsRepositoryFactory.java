/*
 * Creates the DemandeTransactionConfirmationRepository in one static call to the
 * ConsentRevocationFactory module's createConsentRevocationRepository, forwarding six arguments in
 * order and null-checking the result.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionConfirmationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [DemandeTransactionConfirmationRepository] Factory class (implement Dagger DI @provide in ConsentRevocationFactory)
 *
 */
public final class DonneesEtAutorisationsRepositoryFactory {

  /**
   * fileStorage and dataSourceFactory share the DataSourceFactory type, so exchanging them
   * compiles yet gives the module the wrong one. Unlike DonneesEtAutorisationsGroupFactory, only
   * v1Url is taken.
   */
  public static DemandeTransactionConfirmationRepository provideRepository(
          ConsentRevocationFactory module,
          CacheManager cacheManager,
          DataSourceFactory fileStorage,
          ErrorReporter errorReporter,
          DataSourceFactory dataSourceFactory,
          String v1Url,
          MediaHeaderGenerator headerGenerator
  ) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createConsentRevocationRepository(cacheManager, fileStorage, errorReporter, dataSourceFactory, v1Url, headerGenerator));
  }


}
