/*
 * One family code with whether it is selected, mapped by Jackson to JSON fields codeFamille and
 * indicSelection.
 */
package fr.lorveto.demat.subscription.session.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class FamilySelection(
        @JsonProperty("codeFamille") val codeFamille: String,
        @JsonProperty("indicSelection") val indicSelection: Boolean
)
