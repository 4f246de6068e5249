/*
 * Dagger factory for SessionInfosInteractor. get() takes a SessionStore and an
 * AuthenticationRepository from their providers and hands them to
 * LoginModule.provideInfoClientInteractor through the static method. That method also accepts
 * values the caller already holds, and Dagger's null check throws on a null result.
 */
package fr.lorveto.android.common.authentication.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.authentication.interactor.SessionInfosInteractor;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class LoginAuthenticationInteractorFactory implements Factory<SessionInfosInteractor> {
  public final LoginModule module;

  public final Provider<SessionStore> sessionStoreProvider;

  public final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Only stores the providers; neither is called until get().
   */
  public LoginAuthenticationInteractorFactory(LoginModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  public static LoginAuthenticationInteractorFactory create(LoginModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new LoginAuthenticationInteractorFactory(module, sessionStoreProvider, authenticationRepositoryProvider);
  }

  public static SessionInfosInteractor provideInfoClientInteractor(LoginModule instance,
      SessionStore sessionStore, AuthenticationRepository authenticationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInfoClientInteractor(sessionStore, authenticationRepository));
  }

  @Override
  public SessionInfosInteractor get() {
    // Both providers are read on each call, session store first, and nothing is cached here.
    return provideInfoClientInteractor(module, sessionStoreProvider.get(), authenticationRepositoryProvider.get());
  }
}
