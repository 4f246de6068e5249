/*
 * Supplies the ContractSummaryRepository for product signing by passing the cache, data source,
 * error, string and date collaborators to the createRepository method of a ProductSignModule
 * instance.
 */
package fr.lorveto.android.common.demat.waitingcontracts.productsign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class ProductSignInteractorFactory {
  /**
   * The module arrives as an argument instead of through a static call, so a ProductSignModule
   * instance must be available before this repository can be provided. A null result throws.
   */
  public static ContractSummaryRepository provideProductSignInteractor(
      ProductSignModule productSignModule, CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider contextProvider,
      LocalDateConverter fromJsonConverter) {
    return Preconditions.checkNotNullFromProvides(
        productSignModule.createRepository(cacheManager, dataSourceFactory, errorReporter,
            contextProvider, fromJsonConverter));
  }
}
