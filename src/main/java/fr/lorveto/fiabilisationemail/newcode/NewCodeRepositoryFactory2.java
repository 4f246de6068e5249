/*
 * Builds the new-code repository by handing the debug flag, network collaborators, base URL and
 * header generator unchanged to the given factory's createRepository. get always throws
 * UnsupportedOperationException, so the static method is the only path to a repository.
 */
package fr.lorveto.fiabilisationemail.newcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.newcode.repository.NewCodeRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class NewCodeRepositoryFactory2 implements Factory<NewCodeRepository> {
  @Override
  public NewCodeRepository get() {
    throw new UnsupportedOperationException();
  }

  public static NewCodeRepository provideRepository(NewCodeRepositoryFactory instance, boolean debug,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator) {
    // A null repository from createRepository is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(debug, dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator));
  }
}
