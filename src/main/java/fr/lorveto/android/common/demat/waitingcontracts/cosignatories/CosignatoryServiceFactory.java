/*
 * Supplies the cosignatory repository for injection by passing five collaborators to
 * CosignatoriesModule.createRepository: network, cache, error reporting, strings and date
 * conversion.
 */
package fr.lorveto.android.common.demat.waitingcontracts.cosignatories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class CosignatoryServiceFactory {
  /**
   * Each call holds no state and asks the module again. The arguments reach createRepository in
   * the same order they arrive here, so reordering these parameters means changing that call too.
   */
  public static CosignatoriesRepository provideCosignatoryService(CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider contextProvider,
      LocalDateConverter fromJsonConverter) {
    // Builds the cosignatory repository from network, cache, error and date-conversion
    // collaborators; Preconditions.checkNotNullFromProvides guards the result against null.
    return Preconditions.checkNotNullFromProvides(
        CosignatoriesModule.createRepository(cacheManager, dataSourceFactory, errorReporter, contextProvider,
            fromJsonConverter));
  }
}
