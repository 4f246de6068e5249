/*
 * Dagger factory for UserInteractor. get() takes a UserRepository from its provider and passes it
 * to AuthenticationModule, which wraps it in a new UserInteractor. A null result throws.
 */
package fr.lorveto.android.common.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class AuthenticationInteractorFactory implements Factory<UserInteractor> {
  public final AuthenticationModule module;

  public final Provider<UserRepository> userRepositoryProvider;

  public AuthenticationInteractorFactory(AuthenticationModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static AuthenticationInteractorFactory create(AuthenticationModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthenticationInteractorFactory(module, userRepositoryProvider);
  }

  public static UserInteractor provideAuthenticationInteractor(AuthenticationModule module,
      UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationInteractor(userRepository));
  }

  @Override
  public UserInteractor get() {
    // No instance is kept, so each call yields the fresh interactor the module builds.
    return provideAuthenticationInteractor(module, userRepositoryProvider.get());
  }
}
