/*
 * Reads the notification-disabled flag and resets it in the same call, so a stored true is
 * reported only once.
 */
package fr.lorveto.profile.login.notification.interactor

import fr.lorveto.profile.core.profilenotification.ProfileNotificationDisabledRepository
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService
import fr.lorveto.shared.entity.versioning.ApplicationName

class NotificationInteractor internal constructor(
    private val repository: ProfileNotificationDisabledRepository,
    private val profileNotificationInteractor: ProfileNotificationService,
    private val applicationName: ApplicationName
) {

    fun consumeNotificationDisabledFlag(): Boolean {
        // For HELLOBANK the answer is always false, and the stored flag is left untouched.
        if (applicationName == ApplicationName.HELLOBANK) return false

        // also clears after reading: a stored true returns true here, and the next call returns
        // false.
        return repository.isDisabled().also { repository.clearDisabled() }
    }

}
