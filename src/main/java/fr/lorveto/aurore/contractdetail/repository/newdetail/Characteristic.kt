package fr.lorveto.aurore.contractdetail.repository.newdetail

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amounts and dates stay raw strings; listeOption may be null itself and may also hold null items.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Characteristic(
    @JsonProperty("formula") val formula: String?,
    @JsonProperty("amount") val amount: String?, // montant
    @JsonProperty("listeOption") val listeOption: List<String?>?, // liste des options

    @JsonProperty("numAccountLinked") val numAccountLinked: String?, // numéro du compte lié
    @JsonProperty("creditType") val creditType: String?, // type de crédit
    @JsonProperty("ensureAmount") val ensureAmount: String?, // montant couvert
    @JsonProperty("periodicity") val periodicity: String?, // périodicité d'échéance
    @JsonProperty("prelevementAccount") val prelevementAccount: String?, // compte de prélèvement
    @JsonProperty("subcriptionDate") val subcriptionDate: String?, // date de souscription
    @JsonProperty("effectiveDate") val effectiveDate: String?, // date d'effet
    @JsonProperty("echeanceDate") val echeanceDate: String?, // date d'échéance
    @JsonProperty("endDate") val endDate: String?, // date de fin
)
