/*
 * Holds the loan recap the service returns, bound from JSON by Jackson through the @JsonProperty
 * keys. The JSON keys govern binding even where a property name differs, as with idObjectPret.
 * Unknown keys are ignored, so extra payload fields don't fail parsing. Amounts and rates are
 * BigDecimal, and only scoringCode is nullable.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPersonalLoanRecapResponse(
    @JsonProperty("idObjetPret")
    val idObjectPret: String,
    @JsonProperty("montantProjet")
    val montantProjet: BigDecimal,
    @JsonProperty("dureeProjet")
    val dureeProjet: BigDecimal,
    @JsonProperty("mensualiteProjetSansAss")
    val mensualiteProjetSansAss: BigDecimal,
    @JsonProperty("tnc")
    val tnc: BigDecimal,
    @JsonProperty("taeg")
    val taeg: BigDecimal,
    @JsonProperty("scoringCode")
    val scoringCode: String?,
    @JsonProperty("montantTotalAssurance")
    val montantTotalAssurance: BigDecimal,
    @JsonProperty("mensualiteProjetAvecAss")
    val mensualiteProjetAvecAss: BigDecimal,
    @JsonProperty("taeaGlobal")
    val taeaGlobal: BigDecimal,
    @JsonProperty("montantDu")
    val montantDu: BigDecimal,
    @JsonProperty("mensualiteAssurance")
    val mensualiteAssurance: BigDecimal,
    @JsonProperty("montantInterets")
    val montantInterests: BigDecimal,
    @JsonProperty("montantFraisDossier")
    val montantFraisDossier: BigDecimal
)
