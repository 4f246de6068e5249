/*
 * Sends a profile notification configuration to the server and discards the reply.
 * saveConfiguration normalises two fields of the configuration and passes the copy to the
 * inherited load. It rethrows BnpNetworkException wrapped in ProfileNotificationException.
 * buildCacheKey returns null for every configuration, and transformResponse produces only Unit.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.profilenotification.ProfileNotificationResponse
import fr.lorveto.profile.core.profilenotification.ProfileNotificationConfiguration
import fr.lorveto.profile.core.profilenotification.ProfileNotificationException
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.net.URLDecoder

class ProfileNotificationRepositoryImpl(dataSource: DataSource<ProfileNotificationConfiguration, ProfileNotificationResponse>,
                                        cacheManager: CacheManager,
                                        exceptionLogger: ErrorReporter)
  : ResponseRepository<ProfileNotificationConfiguration, ProfileNotificationResponse, Unit>(
    dataSource,
    cacheManager,
    exceptionLogger), ProfileNotificationRepository {

  override fun saveConfiguration(config: ProfileNotificationConfiguration) {
    try {
      // The app version is sent with at most five characters
      val appVersion =
        if (config.appVersion.length > 5) config.appVersion.substring(0, 5) else config.appVersion
      // A non-null idCrypt is URL-decoded as UTF-8, so "a%2Bb" becomes "a+b" and a literal plus
      // becomes a space; a null idCrypt stays null.
      val idCrypt = config.idCrypt?.let { URLDecoder.decode(it, "UTF-8") }
      // copy keeps all other fields unchanged; for example, an appVersion of "10.4.12" is sent as
      // "10.4.".
      load(config.copy(appVersion = appVersion, idCrypt = idCrypt))
    } catch (e: BnpNetworkException) {
      throw ProfileNotificationException(e)
    }
  }

  override fun buildCacheKey(param: ProfileNotificationConfiguration): String? {
    return null
  }

  override fun transformResponse(response: ProfileNotificationResponse) {
    // IGNORE THE ANSWER
  }

}
