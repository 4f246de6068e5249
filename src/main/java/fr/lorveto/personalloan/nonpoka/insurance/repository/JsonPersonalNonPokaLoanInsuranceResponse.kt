/*
 * Holds the decoded JSON reply of the insurance call. It has one required String, many required
 * BigDecimal values, a nullable scoringCode and a nullable contreProposition object. Jackson binds
 * each key named in @JsonProperty to its property, so a Kotlin name can differ from its key, as
 * idObjectPret does from idObjetPret.
 */
package fr.lorveto.personalloan.nonpoka.insurance.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPersonalNonPokaLoanInsuranceResponse(
    @JsonProperty(value = "idObjetPret") val idObjectPret: String,
    @JsonProperty(value = "montantProjet") val montantProjet: BigDecimal,
    @JsonProperty(value = "dureeProjet") val dureeProjet: BigDecimal,
    @JsonProperty(value = "mensualiteProjetSansAss")
    val mensualiteProjetSansAss: BigDecimal,
    @JsonProperty(value = "tnc") val tnc: BigDecimal,
    @JsonProperty(value = "taeg") val taeg: BigDecimal,
    @JsonProperty(value = "scoringCode") val scoringCode: String?,
    @JsonProperty(value = "montantTotalAssurance")
    val montantTotalAssurance: BigDecimal,
    @JsonProperty(value = "mensualiteProjetAvecAss")
    val mensualiteProjetAvecAss: BigDecimal,
    @JsonProperty(value = "taeaGlobal") val taeaGlobal: BigDecimal,
    @JsonProperty(value = "montantDu") val montantDu: BigDecimal,
    @JsonProperty(value = "mensualiteAssurance") val mensualiteAssurance: BigDecimal,
    @JsonProperty(value = "montantInterets") val montantInterests: BigDecimal,
    @JsonProperty(value = "montantFraisDossier") val montantFraisDossier: BigDecimal,
    @JsonProperty(value = "contreProposition")
    val contreproposition: JsonPersonalLoanContreProposition?
)
