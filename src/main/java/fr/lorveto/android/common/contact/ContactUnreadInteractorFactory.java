/*
 * Supplies an UnreadMessageInteractor. Each get resolves an OfflineTokenProvider, a SessionStore
 * and an UnreadMessageCountSession and passes them to the ContactModule's
 * provideUnreadMessageInteractor. The first and last inputs are the types produced by
 * ContactOfflineRepositoryFactory and ContactUnreadCounterFactory, so those bindings must be
 * resolvable before this one is.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.unreadmessage.interactor.UnreadMessageCountSession;
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor;
import javax.inject.Provider;

public final class ContactUnreadInteractorFactory implements Factory<UnreadMessageInteractor> {
  public final ContactModule module;

  /**
   * Yields the OfflineTokenProvider passed as the first argument to the module.
   */
  public final Provider<OfflineTokenProvider> repositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  /**
   * Yields the UnreadMessageCountSession passed as the third argument to the module.
   */
  public final Provider<UnreadMessageCountSession> interactorProvider;

  public ContactUnreadInteractorFactory(ContactModule module,
      Provider<OfflineTokenProvider> repositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<UnreadMessageCountSession> interactorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UnreadMessageInteractor get() {
    // The order is token provider, session store, count session, matching
    // provideUnreadInteractor's parameters.
    return provideUnreadInteractor(module, repositoryProvider.get(), sessionProvider.get(), interactorProvider.get());
  }

  /**
   * Equivalent to the constructor; the three providers are not resolved until get.
   */
  public static ContactUnreadInteractorFactory create(ContactModule module, Provider<OfflineTokenProvider> repositoryProvider, Provider<SessionStore> sessionProvider, Provider<UnreadMessageCountSession> interactorProvider) {
    return new ContactUnreadInteractorFactory(module, repositoryProvider, sessionProvider, interactorProvider);
  }

  public static UnreadMessageInteractor provideUnreadInteractor(ContactModule module, OfflineTokenProvider repository, SessionStore sessionStore, UnreadMessageCountSession interactor) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUnreadMessageInteractor(repository, sessionStore, interactor));
  }
}
