/*
 * Mutable holder for a user that may be absent; it stays null until something assigns it.
 */
package fr.lorveto.profile.login.notification.infrastructure

import fr.lorveto.shared.entity.user.User

class NotificationUserHolder internal constructor() {

    var cachedUser: User? = null

}
