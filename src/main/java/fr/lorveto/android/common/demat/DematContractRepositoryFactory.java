/*
 * Static entry point for the contract DocumentGroupRepository. It takes the module instance and
 * the four dependencies that provideContractRepository needs, and holds no state of its own.
 */
package fr.lorveto.android.common.demat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.document.DocumentGroupRepository;
import fr.lorveto.bellaren.network.transformer.BnpDocumentMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DematContractRepositoryFactory {
  /**
   * Each call reaches the module again. Whether a new repository is built every time depends on
   * provideContractRepository, which creates a fresh BnpDocumentRepository.
   */
  public static DocumentGroupRepository proxyProvideContractRepository(DematRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, BnpDocumentMapper transformer,
      ErrorReporter errorReporter) {
    // Forwards to provideContractRepository in the module's parameter order. The result passes
    // through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContractRepository(dataSourceFactory, cacheManager, transformer, errorReporter));
  }
}
