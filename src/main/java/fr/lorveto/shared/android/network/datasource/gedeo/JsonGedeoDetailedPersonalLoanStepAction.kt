/*
 * Jackson model for one step button, with integer codes and a label; unknown JSON fields are
 * ignored.
 */
package fr.lorveto.shared.android.network.datasource.gedeo

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGedeoDetailedPersonalLoanStepAction(
    @JsonProperty("actionType") val actionType: Int,
    @JsonProperty("buttonType") val buttonType: Int,
    @JsonProperty("actionLabel") val actionLabel: String
)
