/*
 * Jackson request bodies for a double-OTP step, where every variant sends the SMS value under one
 * shared JSON key.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
sealed class DoubleOtpBodyRequest(@JsonProperty("_sms_key_") open val sms: String) {

    @Keep
    data class SubBank(
        @JsonProperty("_sms_key_")
        override val sms: String,
        @JsonProperty("_website_key_")
        var website: String
    ) : DoubleOtpBodyRequest(sms)


    /**
     * login and password have no JsonProperty, so Jackson names them after the properties.
     */
    @Keep
    data class Bank(
        @JsonProperty("_sms_key_")
        override val sms: String,
        val login: String,
        val password: String
    ) : DoubleOtpBodyRequest(sms)
}
