/*
 * Fetches the versioning data from the server and records what it returns. Any hyphenated suffix
 * is first cut from the application version. The returned endpoint URLs are then cached, and the
 * server date is stored in the session as the login date. hasVersioningUrls lets callers check
 * that URL cache.
 */
package fr.lorveto.core.interactors.versionning

import fr.lorveto.core.entity.versioning.Application
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

open class VersioningInteractor(private val versioningRepository: VersioningRepository, private val sessionRepository: SessionStore, private val urlRepository: VersioningUrlRepository) {

    private fun stripVersionSuffix(versioningConfiguration: VersioningConfiguration): VersioningConfiguration{
        val version = versioningConfiguration.application.version
        // Keeps the text before the first hyphen, so "4.2.1-rc-2" becomes "4.2.1". This is reached
        // only when a hyphen exists, so indexOf is not -1 here.
        val strippedVersion = version.substring(0, version.indexOf("-"))
        return versioningConfiguration.copy(application = Application(versioningConfiguration.application.applicationName, strippedVersion))
    }

    /**
     * Récupére la configuration versionning
     */
    @Throws(BnpNetworkException::class)
    open fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning {
        val versionning = versioningRepository.getVersioning(resolveConfiguration(versioningConfiguration.application, versioningConfiguration))
        urlRepository.saveUrls(versionning.urlEndpoints)
        sessionRepository.setLoginDate(versionning.dateServer)
        return versionning

    }

    private fun resolveConfiguration(application: Application, versioningConfiguration: VersioningConfiguration): VersioningConfiguration {
        // The hyphen test reads the application argument, while the strip reads the
        // configuration's own application. getVersioning passes the same application, so the two
        // agree.
        return if (application.version.contains("-")) { stripVersionSuffix(versioningConfiguration) } else versioningConfiguration
    }

    /**
     * Vérifie la présence des urls
     */
    open fun hasVersioningUrls(): Boolean {
        return urlRepository.isCacheValid()
    }
}
