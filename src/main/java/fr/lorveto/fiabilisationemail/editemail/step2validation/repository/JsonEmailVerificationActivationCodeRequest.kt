/*
 * JSON body of the check, holding the address id and the OTPCode.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.repository

import androidx.annotation.Keep

@Keep
data class JsonEmailVerificationActivationCodeRequest internal constructor(
    val addressId: String,
    val OTPCode: String
)
