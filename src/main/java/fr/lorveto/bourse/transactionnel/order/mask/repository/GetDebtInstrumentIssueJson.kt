/*
 * Carries the issue's volume object, the next step toward the currency code; unknown issue fields
 * are skipped.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class GetDebtInstrumentIssueJson(
        @JsonProperty("volume") val volume: GetDebtInstrumentVolumeJson
)
