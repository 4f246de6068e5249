/*
 * Holds one loan simulation read from JSON. Jackson fills each constructor parameter from the JSON
 * key named in its @JsonProperty. Amounts and rates are parsed into BigDecimal, so decimal values
 * stay exact rather than passing through floating point.
 */
package fr.lorveto.personalloan.simulation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalLoanSimulation(
    @JsonProperty("referenceSimulation") val referenceSimulation: String,
    @JsonProperty("montantProjet") val montantProjet: BigDecimal,
    @JsonProperty("dureeProjet") val dureeProjet: Int,
    @JsonProperty("mensualiteProjetSansAssurance") val mensualiteProjetSansAssurance: BigDecimal,
    @JsonProperty("tnc") val tnc: BigDecimal,
    @JsonProperty("taeg") val taeg: BigDecimal,
    @JsonProperty("montantInterets") val montantInterets: BigDecimal,
    @JsonProperty("montantFraisDossier") val montantFraisDossier: BigDecimal,
    @JsonProperty("montantTotalDu") val montantTotalDu: BigDecimal,
    @JsonProperty("indicateurEligibilitePret") val indicateurEligibilitePret: String,
    @JsonProperty("offrePromotionnelle") val offrePromotionnelle: Boolean,
    @JsonProperty("simulationPreconise") val simulationPreconise: Boolean,
    @JsonProperty("idMessage1") val idMessage1: String,
    @JsonProperty("libelleMessage1") val libelleMessage1: String,
    @JsonProperty("libelleMessage2") val libelleMessage2: String,
    @JsonProperty("libelleMessage3") val libelleMessage3: String
)
