/*
 * Retrieves Versioning for a configuration; VersioningInteractor calls it after cutting any
 * hyphenated suffix from the version.
 */
package fr.lorveto.core.repository

import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface VersioningRepository {

    /**
     * Récupére le versionning
     */
    @Throws(BnpNetworkException::class)
    fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning
}
