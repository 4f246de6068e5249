/*
 * Assembles a MessageRepository from the module's createMessageRepository. Besides the data source
 * factory, session, cache and error reporter, it takes a ready-made String-to-BmmRecupMsgResponse
 * data source, the same type ContactCookieDataSourceFactory provides.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.MessageRepository;
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class ContactMessageSourceFactory {
  public static MessageRepository provideMessageSource(ContactRepositoryFactory module,
      DataSourceFactory dataSource, SessionStore session,
      DataSource<String, BmmRecupMsgResponse> messageDetailDataSource, CacheManager cache,
      ErrorReporter exceptionHandler) {
    // NullPointerException replaces any null the module returns, so the caller always gets a
    // repository or an exception.
    return Preconditions.checkNotNullFromProvides(module.createMessageRepository(dataSource, session, messageDetailDataSource, cache, exceptionHandler));
  }
}
