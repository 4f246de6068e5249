/*
 * Chooses how a card ceiling change is authenticated. A DIGITAL-KEY type with key pass activated
 * and a transaction id gives a key pass on this device, and DIGITAL-KEY without key pass gives a
 * key pass from another device. Everything else gives SMS, for tablet or phone.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod.KeyPassFromActualDevice
import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod.KeyPassFromAnotherDevice
import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod.SmsPhone
import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod.SmsTablet
import fr.lorveto.shared.android.managers.DeviceInfoManager

class CardCeilingAuthenticationFactory(
    private val deviceManager: DeviceInfoManager
) {
    @Suppress("ReturnCount")
    fun createAuthenticationMethod(
        isKeyPassActivated: Boolean,
        scaType: String,
        scaId: String,
        transactionId: String?
    ): AuthenticationMethod {
        // A DIGITAL-KEY request with key pass activated but a null transactionId matches neither
        // key pass branch, so it falls through to SMS.
        return when {
            (scaType == "DIGITAL-KEY" && isKeyPassActivated && transactionId != null) -> KeyPassFromActualDevice(
                scaId,
                transactionId
            )
            (scaType == "DIGITAL-KEY" && !isKeyPassActivated) -> KeyPassFromAnotherDevice(scaId)
            deviceManager.isTablet -> SmsTablet(scaId)
            else -> SmsPhone(scaId)
        }
    }
}
