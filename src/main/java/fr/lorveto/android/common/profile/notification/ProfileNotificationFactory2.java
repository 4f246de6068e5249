/*
 * Dagger provider that assembles the ProfileNotificationService by handing seven collaborators to
 * ProfileNotificationFactory.createProfileNotificationRepository. These include the ScanProcessor
 * and the disabled-notification repository, and a null result is rejected by Preconditions.
 */
package fr.lorveto.android.common.profile.notification;

import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationDisabledRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

public final class ProfileNotificationFactory2 {
    public static ProfileNotificationService provideProfileNotificationService(ProfileNotificationFactory profileNotificationFactory, ProfileNotificationRepository repository, SessionStore sessionStore, UserRepository profileRepository, UserCredentialsRepository preferences, AccountRepository accountRepository, ScanProcessor scanProcessor, ProfileNotificationDisabledRepository profileNotificationDisabledRepository) {
        // Arguments are passed by position in the same order as this method's parameters, so
        // adding or reordering a dependency must match the factory method. profileRepository
        // carries the UserRepository and preferences carries the UserCredentialsRepository.
        return dagger.internal.Preconditions.checkNotNullFromProvides(profileNotificationFactory.createProfileNotificationRepository(repository, sessionStore, profileRepository, preferences, accountRepository, scanProcessor, profileNotificationDisabledRepository));
    }
}
