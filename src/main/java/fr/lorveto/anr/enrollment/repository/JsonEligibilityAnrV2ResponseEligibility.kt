/*
 * Groups the second reply's eligibility by channel (postal, email, digital key), each read from
 * its own JSON key and independently nullable.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON keys post and e_mail map to postal and email, so renaming either side breaks the
 * binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonEligibilityAnrV2ResponseEligibility(
    @param:JsonProperty("post") val postal: JsonEligibilityAnrV2ResponsePostal?,
    @param:JsonProperty("e_mail") val email: JsonEligibilityAnrV2ResponseEmail?,
    @param:JsonProperty("digital_key") val digitalKey: JsonEligibilityAnrV2ResponseDigitalKey?
)
