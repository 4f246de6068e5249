/*
 * Builds the email creation repository through
 * EmailValidationRepositoryFactory.createCreationRepository, passing the debug flag, network
 * collaborators, base URL, header generator and cialSign in signature order.
 * Step1ValidationModificationRepositoryFactory takes the same argument list and calls the same
 * factory type. get always throws UnsupportedOperationException.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.EmailCreationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class Step1ValidationCreationRepositoryFactory implements Factory<EmailCreationRepository> {
  @Override
  public EmailCreationRepository get() {
    throw new UnsupportedOperationException();
  }

  public static EmailCreationRepository provideCreationRepository(
      EmailValidationRepositoryFactory instance, boolean debug,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator,
      String cialSign) {
    // baseUrl and cialSign are both Strings, so only their position tells them apart; a null
    // repository raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createCreationRepository(debug, dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, cialSign));
  }
}
