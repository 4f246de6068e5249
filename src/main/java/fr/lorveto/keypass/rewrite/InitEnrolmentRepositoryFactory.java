package fr.lorveto.keypass.rewrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeDataTransformer;
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Dagger factory for the initialize-enrolment repository built by KeypassRepositoryFactory.
 */
public final class InitEnrolmentRepositoryFactory implements Factory<KeypassInitializeEnrolmentRepository> {
  public static KeypassInitializeEnrolmentRepository provideInitEnrolmentRepository(
      KeypassRepositoryFactory instance, DataSourceFactory dataSourceFactory, boolean mockEnabled,
      CacheManager cacheManager, ErrorReporter errorReporter, String versioningKey,
      KeypassInitializeDataTransformer transformer) {
    // The transformer is passed last, after versioningKey, matching
    // createInitializeEnrolmentRepository.
    return Preconditions.checkNotNullFromProvides(instance.createInitializeEnrolmentRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey, transformer));
  }
}
