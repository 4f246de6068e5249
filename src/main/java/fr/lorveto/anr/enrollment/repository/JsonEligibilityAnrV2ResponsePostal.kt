/*
 * Jackson model of the postal channel in the V2 eligibility reply, with a nested address. Unknown
 * JSON fields are ignored at both levels, and every address field defaults to null when absent.
 */
package fr.lorveto.anr.enrollment.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonEligibilityAnrV2ResponsePostal (
    @JsonProperty("eligible") val isEligible: Boolean,
    @JsonProperty("postAddress") val postAddress: PostAddress? = null
) {
    /**
     * Each field is nullable on its own, but toPostalEntity keeps the postal channel only when
     * name, address, postCode and city are all present.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PostAddress (
        @JsonProperty("name") val name: String? = null,
        @JsonProperty("address") val address: String? = null,
        @JsonProperty("postCode") val postCode: String? = null,
        @JsonProperty("city") val city: String? = null
    )
}
