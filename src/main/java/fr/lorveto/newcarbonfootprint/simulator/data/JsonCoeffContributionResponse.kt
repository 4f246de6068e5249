/*
 * Jackson model for a contribution coefficient response. It reads the coeff JSON key into
 * coefficient and ignores unknown fields, while @Keep protects the class from shrinking.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCoeffContributionResponse (
    @JsonProperty("coeff")
    val coefficient: Int,
    @JsonProperty("carbonToEuro")
    val carbonToEuro: Int
)
