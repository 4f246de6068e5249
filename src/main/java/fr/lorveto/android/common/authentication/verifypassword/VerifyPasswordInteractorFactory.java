/*
 * Static helper that builds a VerifyPasswordInteractor by passing the session store, the
 * verify-password repository, the credentials and local user repositories and the user interactor
 * straight to VerifyPasswordModule.provideInteractor.
 */
package fr.lorveto.android.common.authentication.verifypassword;

import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.verifypassword.VerifyPasswordInteractor;
import fr.lorveto.core.repository.VerifyPasswordRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

public final class VerifyPasswordInteractorFactory {

  public static VerifyPasswordInteractor proxyProvideInteractor(VerifyPasswordModule module, SessionStore sessionStore,
      VerifyPasswordRepository verifyPasswordRepository, UserCredentialsRepository userRepository, UserInteractor userInteractor,
      UserRepository userLocalRepository) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(sessionStore, verifyPasswordRepository, userRepository, userInteractor, userLocalRepository));
  }
}
