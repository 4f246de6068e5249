package fr.lorveto.keypass.rewrite.repository.supprimerenrolment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Dagger factory for the delete-enrolment repository built from DeleteEnrolmentModule rather than
 * KeypassRepositoryFactory.
 */
public final class DeleteEnrolmentRepositoryProviderFactory implements Factory<DeleteEnrolmentRepository> {
  public static DeleteEnrolmentRepository provideDeleteEnrolmentRepository(
      DeleteEnrolmentModule instance, DataSourceFactory dataSourceFactory, boolean mockEnabled,
      CacheManager cacheManager, ErrorReporter errorReporter, String versioningKey) {
    // The result goes through Preconditions.e before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, mockEnabled, cacheManager, errorReporter, versioningKey));
  }
}
