/*
 * Builds a TransactionRepository by delegating to CashbackDetailsProvider.createRepository. It
 * passes network settings, caching, the data source, error reporting, a TransactionGrouper and a
 * MediaHeaderGenerator. The class keeps no state.
 */
package fr.lorveto.cashback.enlisted.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.cashbacks.repository.TransactionGrouper;
import fr.lorveto.cashback.core.cashbacks.repository.TransactionRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DetailsRepositoryFactory {
  /**
   * The TransactionGrouper goes in just before mediaHeaderGenerator, matching createRepository.
   * The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static TransactionRepository provideRepository(CashbackDetailsProvider instance,
      String baseUrl, boolean sslPinning, CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      TransactionGrouper transactionGrouper, MediaHeaderGenerator mediaHeaderGenerator) {
    // The provider instance must be non-null. sslPinning arrives as a primitive, so a boxed null
    // must be dealt with before this call. A null repository fails the Dagger check with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(baseUrl, sslPinning, cacheManager, dataSourceFactory, errorReporter, transactionGrouper, mediaHeaderGenerator));
  }
}
