package fr.lorveto.keypass.rewrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Dagger factory for the delete-enrolment repository; unlike confirm and init it takes no data
 * transformer.
 */
public final class DeleteEnrolmentRepositoryFactory implements Factory<DeleteEnrolmentRepository> {
  public static DeleteEnrolmentRepository provideDeleteEnrolmentRepository(
      KeypassRepositoryFactory instance, DataSourceFactory dataSourceFactory, boolean mockEnabled,
      CacheManager cacheManager, ErrorReporter errorReporter, String versioningKey) {
    return Preconditions.checkNotNullFromProvides(instance.createDeleteEnrolmentRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey));
  }
}
