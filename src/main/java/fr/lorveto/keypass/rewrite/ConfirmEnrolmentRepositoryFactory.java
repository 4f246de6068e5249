package fr.lorveto.keypass.rewrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.ConfirmEnrolmentRepository;
import fr.lorveto.keypass.rewrite.repository.confirmerenrolment.KeypassConfirmDataTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Dagger factory for the confirm-enrolment repository built by KeypassRepositoryFactory.
 */
public final class ConfirmEnrolmentRepositoryFactory implements Factory<ConfirmEnrolmentRepository> {
  public static ConfirmEnrolmentRepository provideConfirmEnrolmentRepository(
      KeypassRepositoryFactory instance, DataSourceFactory dataSourceFactory, boolean mockEnabled,
      CacheManager cacheManager, ErrorReporter errorReporter, String versioningKey,
      KeypassConfirmDataTransformer transformer) {
    // Argument order here differs from the parameter list of the synthesis factory; it must match
    // createConfirmEnrolmentRepository exactly.
    return Preconditions.checkNotNullFromProvides(instance.createConfirmEnrolmentRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey, transformer));
  }
}
