/*
 * JSON body of the validation PUT; the SCA id is written under the key scaId.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LyfPayValidateConsentRequestData(
    @JsonProperty("scaId")
    val lyfPayScaId: String
)
