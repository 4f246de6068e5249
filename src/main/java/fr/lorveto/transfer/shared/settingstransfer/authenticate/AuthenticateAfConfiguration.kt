/*
 * Carries the validation type that the AF authentication request sends as its JSON body.
 */
package fr.lorveto.transfer.shared.settingstransfer.authenticate

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AuthenticateAfConfiguration(

        val typeValidationAF : String
)
