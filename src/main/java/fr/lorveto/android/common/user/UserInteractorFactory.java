/*
 * A Dagger factory for UserInteractor. get asks the repository provider for a repository on each
 * call and passes it, with the module, to the static provideUserInteractor. That method delegates
 * to the module, whose method builds a new interactor on every call, and a null result is rejected
 * by checkNotNullFromProvides. Nothing is cached, so each get yields a fresh instance.
 */
package fr.lorveto.android.common.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.user.repository.UserRepository;

public final class UserInteractorFactory implements Factory<UserInteractor> {
	public final UserInteractorModule module;

	public final Provider<UserRepository> repositoryProvider;

	public UserInteractorFactory(UserInteractorModule module,
			Provider<UserRepository> repositoryProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public UserInteractor get() {
		// The provider is queried on every call, so whether the repository is shared depends on
		// that provider.
		return provideUserInteractor(module, repositoryProvider.get());
	}

	public static UserInteractorFactory create(UserInteractorModule module,
			Provider<UserRepository> repositoryProvider) {
		return new UserInteractorFactory(module, repositoryProvider);
	}

	/**
	 * Static entry point so the module can be called without a factory instance; the result passes
	 * through Preconditions.checkNotNullFromProvides.
	 */
	public static UserInteractor provideUserInteractor(UserInteractorModule instance,
			UserRepository repository) {
		return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor(repository));
	}
}
