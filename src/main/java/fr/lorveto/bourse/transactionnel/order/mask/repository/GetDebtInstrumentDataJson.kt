/*
 * Unwraps the data object of a debt-instrument response down to its issue; Jackson ignores any
 * other keys.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetDebtInstrumentDataJson(
        @JsonProperty("issue") val issue: GetDebtInstrumentIssueJson
)
