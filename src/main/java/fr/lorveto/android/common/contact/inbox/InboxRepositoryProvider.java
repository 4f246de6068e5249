/*
 * Dagger factory for the inbox ContactItemRepository. On each get it resolves its six providers
 * and passes the results, together with the module, to InboxRepositoryModule.createRepository. A
 * null result makes checkNotNullFromProvides throw. Both the sent and the received data sources
 * are requested before the module decides which one, if any, is used.
 */
package fr.lorveto.android.common.contact.inbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent.BmmRecupMsgEnvoyeResponse;
import fr.lorveto.core.repository.contact.ContactItemRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

import kotlin.Unit;

public final class InboxRepositoryProvider implements Factory<ContactItemRepository> {
  /**
   * Carries the folder choice, so a given factory instance always resolves to the same repository
   * kind, or to the mock.
   */
  private final InboxRepositoryModule module;

  /**
   * Its enabled flag is one of the two conditions for returning the mock repository.
   */
  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  /**
   * Read for the profile identifier; a session failure there leads to a network repository.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Used only when the module's folder is SENT.
   */
  private final Provider<DataSource<Unit, BmmRecupMsgEnvoyeResponse>> sentMessageDataSourceProvider;

  /**
   * Used only when the module's folder is not SENT.
   */
  private final Provider<DataSource<Unit, BmmRecupMsgRecuResponse>> receivedMessagesDataSourceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public InboxRepositoryProvider(InboxRepositoryModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DataSource<Unit, BmmRecupMsgEnvoyeResponse>> sentMessageDataSourceProvider,
      Provider<DataSource<Unit, BmmRecupMsgRecuResponse>> receivedMessagesDataSourceProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.sentMessageDataSourceProvider = sentMessageDataSourceProvider;
    this.receivedMessagesDataSourceProvider = receivedMessagesDataSourceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public ContactItemRepository get() {
    // Each provider is called on every get, in parameter order, so a new repository is built per
    // call unless scoping is applied elsewhere.
    return provideRepository(module, dataSourceFactoryProvider.get(), sessionStoreProvider.get(), sentMessageDataSourceProvider.get(), receivedMessagesDataSourceProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }

  /**
   * Static so generated code can build the repository from already-resolved values without the
   * provider fields.
   */
  public static ContactItemRepository provideRepository(InboxRepositoryModule instance,
      DataSourceFactory dataSourceFactory, SessionStore sessionStore,
      DataSource<Unit, BmmRecupMsgEnvoyeResponse> sentMessageDataSource,
      DataSource<Unit, BmmRecupMsgRecuResponse> receivedMessagesDataSource,
      CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, sessionStore, sentMessageDataSource, receivedMessagesDataSource, cacheManager, errorReporter));
  }
}
