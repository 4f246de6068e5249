/*
 * Contract that turns an offline token configuration into offline infos; implementations may throw
 * the token exception or the repository exception.
 */
package fr.lorveto.offline.repository

import fr.lorveto.shared.entity.offline.OfflineInfos
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration

interface OfflineTokenProvider {

    @Throws(OfflineTokenException::class, OfflineRepositoryException::class)
    fun fetchOfflineToken(offlineTokenConfiguration: OfflineTokenConfiguration): OfflineInfos

}
