/*
 * Builds a KeypassRewriteInteractor straight through its constructor from four collaborators read
 * from providers: the rewrite data store, a credentials repository, the session store and a user
 * repository. Each get() reads all four again and returns a new interactor.
 */
package fr.lorveto.keypass.rewrite.interactor;

import dagger.internal.Factory;

import fr.lorveto.keypass.rewrite.repository.data.KeypassRewriteDataStore;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

import javax.inject.Provider;

public final class InteractorFactory implements Factory<KeypassRewriteInteractor> {
  public final Provider<KeypassRewriteDataStore> dataRepositoryProvider;

  /**
   * Supplies the UserCredentialsRepository, which newInstance passes to the interactor as its
   * userRepository argument.
   */
  public final Provider<UserCredentialsRepository> userRepositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  /**
   * Supplies the UserRepository, which newInstance passes to the interactor as its
   * userSettingsRepository argument.
   */
  public final Provider<UserRepository> userSettingsRepositoryProvider;

  public InteractorFactory(Provider<KeypassRewriteDataStore> dataRepositoryProvider,
      Provider<UserCredentialsRepository> userRepositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<UserRepository> userSettingsRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public KeypassRewriteInteractor get() {
    // Provider values are fetched in argument order on each call; no interactor is cached here.
    return newInstance(dataRepositoryProvider.get(), userRepositoryProvider.get(), sessionProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static InteractorFactory create(Provider<KeypassRewriteDataStore> dataRepositoryProvider,
      Provider<UserCredentialsRepository> userRepositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<UserRepository> userSettingsRepositoryProvider) {
    return new InteractorFactory(dataRepositoryProvider, userRepositoryProvider, sessionProvider, userSettingsRepositoryProvider);
  }

  public static KeypassRewriteInteractor newInstance(KeypassRewriteDataStore dataRepository,
      UserCredentialsRepository userRepository, SessionStore sessionStore,
      UserRepository userSettingsRepository) {
    // A constructor call never returns null, so no precondition check is needed; null arguments
    // are passed on as they come.
    return new KeypassRewriteInteractor(dataRepository, userRepository, sessionStore, userSettingsRepository);
  }
}
