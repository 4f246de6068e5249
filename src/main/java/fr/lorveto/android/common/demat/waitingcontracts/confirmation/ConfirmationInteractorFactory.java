/*
 * Returns the ContractRepository made by ConfirmationModule.createRepository from the data source
 * factory, error reporter, cache manager and date converter, in that order. The static method
 * keeps no state, and every call goes to the module, which decides whether a new repository is
 * built.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

public final class ConfirmationInteractorFactory {
  public static ContractRepository provide(
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager,
      LocalDateConverter localDateConverter) {
    // Preconditions.checkNotNullFromProvides turns a null result from the module into an error here.
    return Preconditions.checkNotNullFromProvides(ConfirmationModule.createRepository(dataSourceFactory, errorReporter, cacheManager, localDateConverter));
  }
}
