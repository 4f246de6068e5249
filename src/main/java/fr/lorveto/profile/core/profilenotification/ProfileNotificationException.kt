/*
 * Wraps a failed notification save so callers see one network exception type.
 */
package fr.lorveto.profile.core.profilenotification

import fr.lorveto.shared.network.exception.BnpNetworkException

open class ProfileNotificationException(cause: Throwable) : BnpNetworkException(cause)
