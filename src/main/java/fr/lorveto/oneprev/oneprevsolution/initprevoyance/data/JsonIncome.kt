/*
 * One income entry read by Jackson, with unknown keys ignored. Every field, year and amount
 * included, is a nullable string and is not parsed here.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonIncome(
    @JsonProperty("yearIncome") val year: String?,
    @JsonProperty("amountIncome") val amount: String?,
    @JsonProperty("cNatureIncome") val natureCode: String?,
    @JsonProperty("periodicityIncome") val periodicity: String?
)
