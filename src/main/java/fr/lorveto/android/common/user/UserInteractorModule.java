/*
 * Builds a new UserInteractor around the supplied repository on each call, with no caching or
 * checks.
 */
package fr.lorveto.android.common.user;

import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.user.repository.UserRepository;

/**
 * Provides the user interactor.
 */
public class UserInteractorModule {

	public UserInteractor provideUserInteractor(UserRepository userRepository) {
		return new UserInteractor( userRepository);
	}

}
