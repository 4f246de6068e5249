/*
 * Jackson model for one card in the "slider" array: its name, its legal reference and four lists
 * of information entries, each mapped through mapInformationList. Unknown properties are ignored.
 * The mixed-case keys must match the JSON exactly.
 */
package fr.lorveto.cardupgrade.offerscomparison.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeOffersComparisonCardDetails(
    @JsonProperty("card_name")
    val cardName: String,
    @JsonProperty("card_legal")
    val cardLegalIndex: String,
    @JsonProperty("infos_Generales")
    val generalInformation: List<JsonCardUpgradeOffersComparisonInformation>,
    @JsonProperty("principales_Options")
    val mainOptions: List<JsonCardUpgradeOffersComparisonInformation>,
    @JsonProperty("principales_Garanties")
    val mainWarranties: List<JsonCardUpgradeOffersComparisonInformation>,
    @JsonProperty("services_Associes")
    val associatedServices: List<JsonCardUpgradeOffersComparisonInformation>
)
