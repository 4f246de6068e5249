/*
 * Holds the details of one personal loan read from a JSON response: project amount and duration,
 * monthly payments with and without insurance, rates, cost totals, optional eligibility and
 * partner identifiers, and a list of step projects. Jackson fills the constructor from the JSON
 * keys named in each @JsonProperty, which differ from the Kotlin property names. Each entry of the
 * nested step list is built the same way, and BigDecimal keeps the amounts and rates as exact
 * decimals.
 */
package fr.lorveto.shared.android.network.datasource.gedeo

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonGedeoDetailedPersonalLoanResponse(
    @JsonProperty("journeyTypeId") val idTypeParcours: String,
    @JsonProperty("loanItemId") val idObjetPret: String,
    @JsonProperty("loanItemLabel") val libObjetPret: String,
    @JsonProperty("projetCost") val montantProjet: BigDecimal,
    @JsonProperty("projectDuration") val dureeProjet: Int,
    @JsonProperty("monthlyPaymentProjectWithoutInsurance") val mensualiteProjetSansAss: BigDecimal,
    @JsonProperty("monthlyPaymentProjectWithInsurance") val mensualiteProjetAvecAss: BigDecimal,
    @JsonProperty("monthlyInsurancePayment") val mensualiteAssurance: BigDecimal,
    @JsonProperty("annualTnc") val tnc: BigDecimal,
    @JsonProperty("taeg") val taeg: BigDecimal,
    @JsonProperty("globalLoanCost") val montantDu: BigDecimal,
    @JsonProperty("globalAgios") val montantInterets: BigDecimal,
    @JsonProperty("globalFileFees") val montantFraisDossier: BigDecimal,
    @JsonProperty("globalInsuranceCost") val montantTotalAssurance: BigDecimal,
    @JsonProperty("taeaGlobal") val taeaGlobal: BigDecimal,
    @JsonProperty("gccId") val gccId: String?,
    @JsonProperty("collectId") val idCollect: String?,
    @JsonProperty("eligibilityIndicator") val indicateurEligibiliteStep: Boolean?,
    @JsonProperty("nonEligibilityReasonCodeStep") val codeMotifNonEligibiliteStep: String?,
    @JsonProperty("nonEligibilityReasonLabelStep") val libCodeMotifNonEligibiliteStep: String?,
    @JsonProperty("partnerId") val partnerId: String?,
    @JsonProperty("partnerProjectId") val partnerProjectId: String?,
    @JsonProperty("stepProjects") val steps: List<JsonGedeoDetailedPersonalLoanStep>
)
