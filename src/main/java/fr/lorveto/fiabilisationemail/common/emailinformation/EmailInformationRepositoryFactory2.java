/*
 * Builds the email information repository by forwarding the debug flag, data source factory, cache
 * manager, error reporter, base URL, transformer and media header generator to the given factory's
 * createRepository. get always throws UnsupportedOperationException, so the static method is the
 * only path to a repository.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EmailInformationRepositoryFactory2 implements Factory<EmailInformationRepository> {
  @Override
  public EmailInformationRepository get() {
    throw new UnsupportedOperationException();
  }

  public static EmailInformationRepository provideRepository(EmailInformationRepositoryFactory instance,
      boolean debug, DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter, String baseUrl, EmailInformationTransformer transformer,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // Arguments are passed in the same order as the signature; a null repository from
    // createRepository is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(debug, dataSourceFactory, cacheManager, errorReporter, baseUrl, transformer, mediaHeaderGenerator));
  }
}
