/*
 * Maps the device kind to a channel code: tablets get "72", other devices "66"; both checkers put
 * it in the request's canalCode.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import fr.lorveto.shared.android.managers.DeviceInfoManager

class CardSOSCanalBuilder(private val deviceManager: DeviceInfoManager) {
    fun resolveCanalCode(): String = if (deviceManager.isTablet) PC_CARD_SOS_CANAL else PHONE_CARD_SOS_CANAL

    companion object {
        private const val PHONE_CARD_SOS_CANAL = "66"
        private const val PC_CARD_SOS_CANAL = "72"
    }
}
