/*
 * Supplies a KeyPassInteractor. It fetches a KeypassRepository, a UserCredentialsRepository, a
 * SessionStore and a UserRepository from their providers and passes them to
 * KeyPassModule.createInteractor, which builds a new interactor from them.
 */
package fr.lorveto.android.common.keypass;

import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor;
import fr.lorveto.core.shared.keypass.repository.KeypassRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

public final class KeyPassInteractorFactory implements dagger.internal.Factory<KeyPassInteractor> {
  private final KeyPassModule module;

  private final javax.inject.Provider<KeypassRepository> repositoryProvider;

  private final javax.inject.Provider<UserCredentialsRepository> userCredentialsRepositoryProvider;

  /**
   * Yields the SessionStore that is passed as the third argument to createInteractor.
   */
  private final javax.inject.Provider<SessionStore> providerProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  public KeyPassInteractorFactory(KeyPassModule module,
      javax.inject.Provider<KeypassRepository> repositoryProvider,
      javax.inject.Provider<UserCredentialsRepository> userCredentialsRepositoryProvider,
      javax.inject.Provider<SessionStore> providerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider) {  
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.userCredentialsRepositoryProvider = userCredentialsRepositoryProvider;
    this.providerProvider = providerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override 
  public KeyPassInteractor get() {  
    // Each get() fetches all four dependencies again and builds a new interactor through the
    // module, so two calls give two interactors unless the caller caches the result. A null result
    // throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(repositoryProvider.get(), userCredentialsRepositoryProvider.get(), providerProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Builds the interactor directly from dependencies the caller has already resolved, with the
   * same null check as get().
   */
  public static KeyPassInteractor createInteractor(KeyPassModule module,
      KeypassRepository repository,
      UserCredentialsRepository userCredentialsRepository,
      SessionStore sessionStore,
      UserRepository userRepository) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(repository, userCredentialsRepository, sessionStore, userRepository));
  }
}
