/*
 * Builds a UserProfileInteractor through ProfileInfoModule from the session store, the user and
 * file repositories and the notification service, rejecting a null with NullPointerException.
 */
package fr.lorveto.android.common.profile.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.core.repository.FileRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

public final class UserProfileInteractorFactory {
    public static UserProfileInteractor provide(ProfileInfoModule module, SessionStore sessionStore, UserRepository userRepository, FileRepository fileRepository, ProfileNotificationService profileNotificationService) {
        // The shown module method creates a new interactor per call, so this factory does not
        // reuse instances.
        return Preconditions.checkNotNullFromProvides(module.provideUserProfileInteractor(sessionStore, userRepository, fileRepository, profileNotificationService));
    }
}
