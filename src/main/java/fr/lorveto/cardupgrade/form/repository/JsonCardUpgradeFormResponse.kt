/*
 * Top-level form response read by Jackson: the options list, the old and new card, the journey id
 * and an espritLibre block, with unknown keys ignored. Of these fields, only espritLibre is
 * declared nullable.
 */
package fr.lorveto.cardupgrade.form.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeFormResponse(
    @JsonProperty("options") val options: List<JsonCardUpgradeFormOption>,
    @JsonProperty("oldCard") val oldCard: JsonCardUpgradeFormOldCard,
    @JsonProperty("newCard") val newCard: JsonCardUpgradeFormNewCard,
    @JsonProperty("idJourney") val idJourney: String,
    @JsonProperty("espritLibre") val espritLibre: JsonCardUpgradeFormEspritLibre?
)
