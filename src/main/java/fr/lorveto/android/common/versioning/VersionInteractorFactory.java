/*
 * A Dagger factory for VersioningInteractor. Each get reads a versioning repository, a session
 * store and a URL repository from their providers and hands them, with the module, to the static
 * provideVersionInteractor. That method calls createVersioningInteractor and rejects a null result
 * through checkNotNullFromProvides. Nothing is cached, so whether the instances are shared depends
 * on the providers and the module.
 */
package fr.lorveto.android.common.versioning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.core.repository.VersioningRepository;
import fr.lorveto.shared.session.SessionStore;

public final class VersionInteractorFactory implements Factory<VersioningInteractor> {
  public final VersioningFactory module;

  public final Provider<VersioningRepository> repositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  /**
   * Supplies a VersioningUrlRepository, which is passed as the third argument to the module.
   */
  public final Provider<VersioningUrlRepository> userRepositoryProvider;

  public VersionInteractorFactory(VersioningFactory module,
      Provider<VersioningRepository> repositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<VersioningUrlRepository> userRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VersioningInteractor get() {
    // The argument order must match createVersioningInteractor: repository, session, then the URL
    // repository.
    return provideVersionInteractor(module, repositoryProvider.get(), sessionProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly, with the arguments in the same order.
   */
  public static VersionInteractorFactory create(VersioningFactory module,
      Provider<VersioningRepository> repositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<VersioningUrlRepository> userRepositoryProvider) {
    return new VersionInteractorFactory(module, repositoryProvider, sessionProvider, userRepositoryProvider);
  }

  /**
   * Static entry point usable without a factory instance; the module result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static VersioningInteractor provideVersionInteractor(VersioningFactory module,
      VersioningRepository repository, SessionStore session,
      VersioningUrlRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(module.createVersioningInteractor(repository, session, userRepository));
  }
}
