/*
 * Builds the accessibility documents repository in one static call, forwarding the cache manager,
 * data source factory and error reporter unchanged to the module's createRepository.
 */
package fr.lorveto.accessibilityspace.helppage.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [AccessibilityDocumentsRepository] Factory class (implement Dagger DI @provide in module)
 *
 */
public final class HelpPageRepositoryFactory {

  public static AccessibilityDocumentsRepository provideHelpPageRepository(
          DocumentsRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          ErrorReporter errorReporter
  ) {
    // Arguments keep createRepository's parameter order; a null repository throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createRepository(cacheManager, dataSourceFactory, errorReporter));
  }
}
