/*
 * Builds the ContactItemRepository for the notification list from three inputs: a data source
 * typed with a Unit request and a BmmRecupMsgRecuResponse response, a CacheManager and an
 * ErrorReporter. get resolves the three providers on every call and delegates to
 * NotificationListModule.createMessageRepository through the static provide. provide throws
 * NullPointerException on a null result.
 */
package fr.lorveto.android.common.notificationcenter.list;

import fr.lorveto.core.repository.contact.ContactItemRepository;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import kotlin.Unit;

public final class NotificationListRepositoryFactory implements dagger.internal.Factory<ContactItemRepository> {
  private final NotificationListModule module;

  /**
   * Data source whose input type is kotlin Unit, so no meaningful request value is passed to it.
   */
  private final javax.inject.Provider<DataSource<Unit, BmmRecupMsgRecuResponse>> datasourceProvider;

  private final javax.inject.Provider<CacheManager> cacheProvider;

  private final javax.inject.Provider<ErrorReporter> exceptionProvider;

  public NotificationListRepositoryFactory(NotificationListModule module,
      javax.inject.Provider<DataSource<Unit, BmmRecupMsgRecuResponse>> datasourceProvider,
      javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public ContactItemRepository get() {
    return provide(module, datasourceProvider.get(), cacheProvider.get(), exceptionProvider.get());
  }

  /**
   * The ErrorReporter arrives here under the name exceptionMapper and goes to the module
   * unchanged.
   */
  public static ContactItemRepository provide(NotificationListModule instance,
      DataSource<Unit, BmmRecupMsgRecuResponse> datasource, CacheManager cache,
      ErrorReporter exceptionMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMessageRepository(datasource, cache, exceptionMapper));
  }
}
