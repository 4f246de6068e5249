/*
 * Base class for SMS code authentication. Subclasses supply the authentication method and the code
 * check, while this class picks the ceiling channel from the device type: tablet or smartphone.
 */
package fr.lorveto.card.ceilings.update.smsauthentication.domain

import fr.lorveto.android.common.card.ceiling.authentication.domain.AuthenticationMethod
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration

abstract class SmsAuthenticationState {
    abstract fun getAuthenticationMethod(): AuthenticationMethod
    fun getCeilingTypeForDevice(isTablet: Boolean) =
        if (isTablet) CardCeilingsConfiguration.Canal.TABLET else CardCeilingsConfiguration.Canal.SMARTPHONE

    abstract fun verifySmsCode(smsCode: String): OtpVerificationResult

    companion object
}
