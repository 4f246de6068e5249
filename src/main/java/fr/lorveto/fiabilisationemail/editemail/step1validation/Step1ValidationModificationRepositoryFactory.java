/*
 * Builds the email modification repository through
 * EmailValidationRepositoryFactory.createModificationRepository with the same arguments, in the
 * same order, as the creation repository factory beside it. get always throws
 * UnsupportedOperationException, so only the static method produces a repository.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class Step1ValidationModificationRepositoryFactory implements Factory<EmailModificationRepository> {
  @Override
  public EmailModificationRepository get() {
    throw new UnsupportedOperationException();
  }

  public static EmailModificationRepository provideModificationRepository(
      EmailValidationRepositoryFactory instance, boolean debug,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator,
      String cialSign) {
    // baseUrl and cialSign share the String type, so a swap at the call site still compiles; a
    // null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createModificationRepository(debug, dataSourceFactory, cacheManager, errorReporter, baseUrl, mediaHeaderGenerator, cialSign));
  }
}
