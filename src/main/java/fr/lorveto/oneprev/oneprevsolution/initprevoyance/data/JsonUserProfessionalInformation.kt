/*
 * Holds a user's professional details as Jackson reads them from JSON, binding each short JSON key
 * to a readable Kotlin property through @JsonProperty. Most fields come as a code and label pair,
 * keyed with a c and an l prefix. Jackson builds the nested address object and the income list
 * from their own classes.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonUserProfessionalInformation(
        @JsonProperty("cProfessionalSituation") val professionalSituationCode: String?,
        @JsonProperty("lProfessionalSituation") val professionalSituationLabel: String?,
        @JsonProperty("cAPE") val cape: String?,
        @JsonProperty("jobStartDate") val jobStartDate: String?,
        @JsonProperty("cMandatoryPlan") val mandatoryPlanCode: String?,
        @JsonProperty("lMandatoryPlan") val mandatoryPlanLabel: String?,
        @JsonProperty("cProfessionalStatus") val professionalStatusCode: String?,
        @JsonProperty("lProfessionalStatus") val professionalStatusLabel: String?,
        @JsonProperty("cProfession") val professionCode: String?,
        @JsonProperty("lProfession") val professionLabel: String?,
        @JsonProperty("cTypeContract") val typeContractCode: String?,
        @JsonProperty("lTypeContract") val typeContractLabel: String?,
        @JsonProperty("cCollectiveAgreement") val collectiveAgreementCode: String?,
        @JsonProperty("lCollectiveAgreement") val collectiveAgreementLabel: String?,
        @JsonProperty("cBusinessSector") val businessSectorCode: String?,
        @JsonProperty("lBusinessSector") val businessSectorLabel: String?,
        @JsonProperty("employingParty") val employingParty: String?,
        @JsonProperty("senBeforeUnemp") val senBeforeUnemp: String?,
        @JsonProperty("indTNS") val indTNS: String?,
        @JsonProperty("monthClosureTNS") val monthClosureTNS: String?,
        @JsonProperty("professionalAdresse") val professionalAddress: JsonProfessionalAddress?,
        @JsonProperty("listIncomes") val incomes: List<JsonIncome>?)
