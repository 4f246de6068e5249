/*
 * Static helper that asks EnrolledDependencyFactory.createUserProfileInteractor for the
 * UserProfileInteractor, passing the session store, the user and file repositories and the
 * profile-notification service through unchanged.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.core.repository.FileRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

public final class UserProfileInteractorFactory {
    public static UserProfileInteractor provideUserProfileInteractor(EnrolledDependencyFactory dependencies, SessionStore sessionStore, UserRepository userRepository, FileRepository fileRepository, ProfileNotificationService fpnService) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the dependency
        // factory returns null.
        return Preconditions.checkNotNullFromProvides(dependencies.createUserProfileInteractor(sessionStore, userRepository, fileRepository, fpnService));
    }
}
