/*
 * Holds a personal-loan counter-proposition that Jackson binds from JSON. It carries the
 * simulation reference, loan object id, project amount and duration, monthly payments with and
 * without insurance, rates and totals.
 */
package fr.lorveto.personalloan.nonpoka.insurance.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPersonalLoanContreProposition(
        @JsonProperty("referenceSimulation")
        val referenceSimulation: String,
        @JsonProperty("idObjetPret") val idObjectPret: String,
        @JsonProperty("montantProjet") val montantProjet: BigDecimal,
        @JsonProperty("dureeProjet") val dureeProjet: BigDecimal,
        @JsonProperty("mensualiteProjetSansAss") val mensualiteProjetSansAss: BigDecimal,
        @JsonProperty("mensualiteProjetAvecAss") val mensualiteProjetAvecAss: BigDecimal,
        @JsonProperty("mensualiteAssurance") val mensualiteAssurance: BigDecimal,
        @JsonProperty("tnc") val tnc: BigDecimal,
        @JsonProperty("taeg") val taeg: BigDecimal,
        @JsonProperty("montantDu") val montantDu: BigDecimal,
        @JsonProperty("montantInterets") val montantInterests: BigDecimal,
        @JsonProperty("montantFraisDossier") val montantFraisDossier: BigDecimal,
        @JsonProperty("montantTotalAssurance") val montantTotalAssurance: BigDecimal,
        @JsonProperty("taeaGlobal") val taeaGlobal: BigDecimal
)
