/*
 * Adds to the shared media header generator a profile label that is read from the current
 * session's segment.
 */
package fr.lorveto.shared.android.network.datasource.notification

import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore

class NotificationDataSource(
    isTablet: Boolean,
    applicationName: ApplicationName,
    private val sessionRepository: SessionStore
) : MediaHeaderGenerator(isTablet, applicationName) {

    fun getProfileType() =
        when (sessionRepository.segment) {
            ProfileType.PRO -> "PRO"
            else -> "PRI"
        }

    companion object
}
