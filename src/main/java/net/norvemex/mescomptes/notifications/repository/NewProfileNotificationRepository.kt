/*
 * Turns the profile-notification response into a domain result and caches it through
 * DataRepository. loadNotificationProfile calls the inherited load, which turns network failures
 * into the shared Error instance. transformResponse maps a return code of 0 to a Success built
 * from the notification items and treats any other code as Error. Every request uses one fixed
 * cache key, so invalidateCache clears the only entry this repository stores.
 */
package net.norvemex.mescomptes.notifications.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import net.norvemex.mescomptes.notifications.domain.NotificationItem
import java.math.BigDecimal

class NewProfileNotificationRepository(
        dataSource: DataSource<JsonGetNewProfileNotificationRequest, JsonGetNewProfileNotificationResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<JsonGetNewProfileNotificationRequest, JsonGetNewProfileNotificationResponse, NewProfileNotificationRepository.NewProfileNotificationResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * BnpNetworkException is caught here, so callers get Error instead of an exception; other
     * exception types still propagate.
     */
    fun loadNotificationProfile() = try {
        load(JsonGetNewProfileNotificationRequest)
    } catch (e: BnpNetworkException) {
        NewProfileNotificationResult.Error.instance
    }

    override fun transformResponse(response: JsonGetNewProfileNotificationResponse) = when (response.returnCode) {
        // Only return code 0 counts as success. A null notificationData still yields Success, with
        // the global flag false and an empty list.
        0 -> {
            val notificationData = response.notificationData
            NewProfileNotificationResult.Success(
                    isGlobalNotificationEnabled = notificationData?.isChecked == "O",
                    notificationItems = notificationData?.notificationItems?.map {
                        NotificationItem(
                                isActive = isActivationEnabled(it),
                                notificationPreferenceName = it.preferenceName,
                                preferenceId = it.preferenceId,
                                thresholdAmount = getThresholdAmount(it),
                                notificationId = null
                        )
                    } ?: emptyList()
            )
        }
        else -> NewProfileNotificationResult.Error.instance
    }


    /**
     * The first attribute whose name contains "ACTIVATION" in any case decides the result. A
     * missing attribute or null value gives false, because equals on a null receiver returns
     * false.
     */
    fun isActivationEnabled(jsonNotificationItem: JsonNotificationItem) = jsonNotificationItem.attributes
            .find { it.name.contains("ACTIVATION", ignoreCase = true) }
            ?.value
            .equals("True", ignoreCase = true)

    /**
     * A threshold is read only for active items. The "MONTANT_SEUIL" value "150.50" becomes
     * 150.50, while text that cannot be parsed, such as "abc", becomes null.
     */
    fun getThresholdAmount(jsonNotificationItem: JsonNotificationItem): BigDecimal? = if (!isActivationEnabled(jsonNotificationItem)) {
        null
    } else {
        jsonNotificationItem.attributes
                .find { it.name.contains("MONTANT_SEUIL", ignoreCase = true) }
                ?.value?.toBigDecimalOrNull()
    }

    /**
     * The parameter is ignored, so every load shares the same cache entry.
     */
    override fun buildCacheKey(param: JsonGetNewProfileNotificationRequest) = ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF.key

    fun invalidateCache() {
        cacheManager.remove(ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF.key)
    }

    sealed class NewProfileNotificationResult {

        /**
         * The private constructor means that instance is the only Error object, so callers can
         * compare against it by reference.
         */
        class Error private constructor() : NewProfileNotificationResult() {
            companion object {
                val instance = Error()
            }
        }

        data class Success(val isGlobalNotificationEnabled: Boolean, val notificationItems: List<NotificationItem>) : NewProfileNotificationResult()
    }
}
