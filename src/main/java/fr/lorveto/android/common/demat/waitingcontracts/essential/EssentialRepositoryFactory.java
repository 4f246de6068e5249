/*
 * Supplies the ContractInfoRepository from
 * WaitingContractsModule.createEssentialInformationInteractor, given collaborators for cache, data
 * source, error reporting and strings.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EssentialRepositoryFactory {
  /**
   * Unlike the other repository factories here, this one takes and forwards no date converter. The
   * four collaborators pass through in signature order, and a null result throws.
   */
  public static ContractInfoRepository provideEssentialRepository(CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, StringProvider stringRepository) {
    return Preconditions.checkNotNullFromProvides(
        WaitingContractsModule.createEssentialInformationInteractor(cacheManager, dataSourceFactory, errorReporter,
            stringRepository));
  }
}
