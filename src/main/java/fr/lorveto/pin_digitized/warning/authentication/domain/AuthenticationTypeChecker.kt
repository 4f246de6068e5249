/*
 * Maps the keypass activation flag and an optional provider authentication id to an
 * AuthenticationMethod, or to null, by testing conditions in order so the first match wins.
 */
package fr.lorveto.pin_digitized.warning.authentication.domain

import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.network.exception.BnpNetworkException

class AuthenticationTypeChecker(
    private val deviceManager: DeviceInfoManager,
    private val phoneNumberInteractor: PhoneNumberInteractor
) {

    fun resolveAuthenticationType(isKeyPassActivated: Boolean, providerAuthenticationId: String?) : AuthenticationMethod? {
        return when {
            providerAuthenticationId != null && isKeyPassActivated -> AuthenticationMethod.KeyPassFromActualDevice(providerAuthenticationId)
            providerAuthenticationId != null && !isKeyPassActivated -> AuthenticationMethod.KeyPassFromProvider
            // Reached only when there is no provider id, and the device flag then chooses between
            // the tablet variant and the SMS variant.
            deviceManager.isPhone -> AuthenticationMethod.TabletAuthentication
            else ->
                try {
                    AuthenticationMethod.SMSTablet(phoneNumberInteractor.phoneNumberDetails.phoneNumber)
                } catch (e: BnpNetworkException){
                    // A network failure while reading phone details returns null instead of
                    // propagating.
                    null
                }
        }
    }
}
