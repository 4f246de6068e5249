/*
 * The JSON shape of the finalisation reply, read by Jackson. Unknown fields are skipped, and
 * partnerReferralId is the only property that may be null.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPaypalFinalisationResponse(
        @JsonProperty("partnerReferralId")
        val partnerReferralId: String?,
        @JsonProperty("partnerRedirectUrl")
        val partnerRedirectUrl: String,
        @JsonProperty("accountLinkingSessionId")
        val accountLinkingSessionId: String
)
