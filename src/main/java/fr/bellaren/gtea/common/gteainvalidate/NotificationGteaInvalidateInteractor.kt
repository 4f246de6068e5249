/*
 * Looks up the stored device app key for an identifier and sends it to be invalidated, then clears
 * the identifier's notification state. Nothing happens when no key is stored.
 */
package fr.bellaren.gtea.common.gteainvalidate

import fr.bellaren.gtea.common.sharedpreferences.NotificationPreferences

class NotificationGteaInvalidateInteractor(
    val notificationGteaInvalidateRepository: NotificationGteaInvalidateRepository,
    val notificationGteaSharedPreferencesRepository: NotificationPreferences,
) {
    fun invalidate(identifier: String) {
        val deviceAppKey = notificationGteaSharedPreferencesRepository.getDeviceAppKey(identifier)

        if (deviceAppKey != null) {
            notificationGteaInvalidateRepository.invalidateEvent(deviceAppKey)
            // The repository turns BnpNetworkException into null, so state is cleared even after
            // that failure. Other exceptions skip the clearing, and the returned key is ignored.
            notificationGteaSharedPreferencesRepository.clearNotificationState(identifier)
        }
    }
}
