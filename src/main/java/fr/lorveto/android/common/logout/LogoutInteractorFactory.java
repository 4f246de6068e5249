/*
 * Supplies a LogoutInteractor by pulling five dependencies from providers and passing them to
 * LogoutFactory2.createLogoutInteractor, then null-checking the result. Several field names differ
 * from the types they provide, so the parameter order of provideInteractor is the reliable guide:
 * unread-message interactor, session store, reload repository, resettable, clocked cache.
 */
package fr.lorveto.android.common.logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.Resettable;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.core.repository.ReloadRepository;
import fr.lorveto.rop.repository.ClockedCache;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor;

import javax.inject.Provider;

/**
 * Dagger factory that builds a LogoutInteractor through LogoutFactory2.
 */
public final class LogoutInteractorFactory implements Factory<LogoutInteractor> {
  public final LogoutFactory2 module;

  public final Provider<UnreadMessageInteractor> unreadMessageInteractorProvider;

  /**
   * Supplies the SessionStore, the second argument.
   */
  public final Provider<SessionStore> sessionManagerProvider;

  /**
   * Supplies the ReloadRepository, the third argument.
   */
  public final Provider<ReloadRepository> dataRepositoryProvider;

  /**
   * Supplies the Resettable, the fourth argument.
   */
  public final Provider<Resettable> aggregationRepositoryProvider;

  /**
   * Supplies the ClockedCache, the fifth argument.
   */
  public final Provider<ClockedCache> ropRepositoryProvider;

  public LogoutInteractorFactory(LogoutFactory2 module,
      Provider<UnreadMessageInteractor> unreadMessageInteractorProvider,
      Provider<SessionStore> sessionManagerProvider,
      Provider<ReloadRepository> dataRepositoryProvider,
      Provider<Resettable> aggregationRepositoryProvider,
      Provider<ClockedCache> ropRepositoryProvider) {
    this.module = module;
    this.unreadMessageInteractorProvider = unreadMessageInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.aggregationRepositoryProvider = aggregationRepositoryProvider;
    this.ropRepositoryProvider = ropRepositoryProvider;
  }

  @Override
  public LogoutInteractor get() {
    // Each get() asks every provider once, in the order of provideInteractor's parameters, then
    // delegates.
    return provideInteractor(module, unreadMessageInteractorProvider.get(), sessionManagerProvider.get(), dataRepositoryProvider.get(), aggregationRepositoryProvider.get(), ropRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor. The arguments are stored as given, with no null checks.
   */
  public static LogoutInteractorFactory create(LogoutFactory2 module,
      Provider<UnreadMessageInteractor> unreadMessageInteractorProvider,
      Provider<SessionStore> sessionManagerProvider,
      Provider<ReloadRepository> dataRepositoryProvider,
      Provider<Resettable> aggregationRepositoryProvider,
      Provider<ClockedCache> ropRepositoryProvider) {
    return new LogoutInteractorFactory(module, unreadMessageInteractorProvider, sessionManagerProvider, dataRepositoryProvider, aggregationRepositoryProvider, ropRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already resolved. A null result
   * from createLogoutInteractor becomes a NullPointerException.
   */
  public static LogoutInteractor provideInteractor(LogoutFactory2 instance,
      UnreadMessageInteractor unreadMessageInteractor,
      SessionStore sessionStore,
      ReloadRepository reloadRepository,
      Resettable resettable,
      ClockedCache clockedCache) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createLogoutInteractor(unreadMessageInteractor, sessionStore, reloadRepository, resettable, clockedCache));
  }
}
