/*
 * Produces the notification list interactor by handing six dependencies to
 * NotificationListModule.createMessageInteractor. The constructor only stores the module and six
 * providers, and nothing is resolved until get. On every call, get pulls one fresh value from each
 * provider and passes them to the static provide. provide then rejects a null result with a
 * NullPointerException, so the module must return an interactor.
 */
package fr.lorveto.android.common.notificationcenter.list;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter;
import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListBaseInteractor;
import fr.lorveto.core.interactors.contact.InboxInteractor;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.session.SessionStore;

public final class NotificationInteractorFactory implements dagger.internal.Factory<NotificationListBaseInteractor> {
  private final NotificationListModule module;

  private final javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final javax.inject.Provider<InboxInteractor> inboxInteractorProvider;

  private final javax.inject.Provider<MessageDetailInteractor> detailInteractorProvider;

  private final javax.inject.Provider<SessionStore> sessionStoreProvider;

  /**
   * Presenter handed to the interactor. get does not keep it, so whether the same presenter is
   * reused depends entirely on this provider.
   */
  private final javax.inject.Provider<NotificationListPresenter> presenterProvider;

  private final javax.inject.Provider<ApplicationName> applicationNameProvider;

  /**
   * Stores the providers without calling them, so building this factory never triggers creation of
   * its dependencies.
   */
  public NotificationInteractorFactory(NotificationListModule module,
      javax.inject.Provider<AuthenticationRepository> authenticationRepositoryProvider,
      javax.inject.Provider<InboxInteractor> inboxInteractorProvider,
      javax.inject.Provider<MessageDetailInteractor> detailInteractorProvider,
      javax.inject.Provider<SessionStore> sessionStoreProvider,
      javax.inject.Provider<NotificationListPresenter> presenterProvider,
      javax.inject.Provider<ApplicationName> applicationNameProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.inboxInteractorProvider = inboxInteractorProvider;
    this.detailInteractorProvider = detailInteractorProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.presenterProvider = presenterProvider;
    this.applicationNameProvider = applicationNameProvider;
  }

  @Override
  public NotificationListBaseInteractor get() {
    // The providers are read left to right in argument order. If any of them throws, construction
    // stops before the module is called.
    return provide(module, authenticationRepositoryProvider.get(), inboxInteractorProvider.get(), detailInteractorProvider.get(), sessionStoreProvider.get(), presenterProvider.get(), applicationNameProvider.get());
  }

  /**
   * Static entry for callers that already hold every dependency. It skips the providers entirely
   * and only adds the null check on the module's result.
   */
  public static NotificationListBaseInteractor provide(NotificationListModule instance,
      AuthenticationRepository repository, InboxInteractor interactor,
      MessageDetailInteractor messageDetailInteractor, SessionStore sessionStore,
      NotificationListPresenter presenter, ApplicationName applicationName) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMessageInteractor(repository, interactor, messageDetailInteractor, sessionStore, presenter, applicationName));
  }
}
