/*
 * Builds the email verification activation code repository by calling the module's
 * createRepository$mescomptes with two data source factories, the cache manager, the error
 * reporter, the base URL and the header generator. It takes no boolean debug flag and passes both
 * DEBUGDataSourceFactory and RELEASEDataSourceFactory on. get always throws
 * UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.EmailVerificationActivationCodeRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class Step2ValidationRepositoryFactory implements Factory<EmailVerificationActivationCodeRepository> {
  @Override
  public EmailVerificationActivationCodeRepository get() {
    throw new UnsupportedOperationException();
  }

  /**
   * Both DataSourceFactory parameters have one type, so only their position separates them;
   * swapping them compiles without error.
   */
  public static EmailVerificationActivationCodeRepository provideRepository(Step2ValidationModule module,
      DataSourceFactory DEBUGDataSourceFactory, DataSourceFactory RELEASEDataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // A null repository from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createRepository$mescomptes(DEBUGDataSourceFactory, RELEASEDataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator));
  }
}
