/*
 * Local marker recording that notifications were switched off, set or cleared explicitly.
 */
package fr.lorveto.profile.core.profilenotification

interface ProfileNotificationDisabledRepository {
    fun markDisabled()
    fun isDisabled(): Boolean
    fun clearDisabled()
}
