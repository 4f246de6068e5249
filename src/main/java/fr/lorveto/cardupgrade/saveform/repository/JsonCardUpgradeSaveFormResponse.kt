/*
 * Jackson-mapped response to saving the card-upgrade form, echoing the journey id and carrying the
 * product, account, limits, card price, options, address and contact details.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeSaveFormResponse(
    @JsonProperty("idJourney")
    val idJourney: String,
    @JsonProperty("productCode")
    val productCode: String,
    @JsonProperty("productLabel")
    val productLabel: String,
    @JsonProperty("accountNumber")
    val accountNumber: String,
    @JsonProperty("accountLabel")
    val accountLabel: String,
    @JsonProperty("debitType")
    val debitType: String,
    @JsonProperty("paymentLimit")
    val paymentLimit: Int,
    @JsonProperty("withdrawLimit")
    val withdrawLimit: Int,
    @JsonProperty("cardPrice")
    val cardPrice: JsonCardUpgradeSaveFormCardPrice,
    @JsonProperty("options")
    val options: List<JsonCardUpgradeSaveFormOptionsDetails>,
    @JsonProperty("topEL")
    val topEL: Boolean,
    @JsonProperty("labelPackageEL")
    val labelPackageEL: String,
    @JsonProperty("labelInsurance")
    val labelInsurance: String?,
    @JsonProperty("assurcompte")
    val assurcompte: Boolean,
    @JsonProperty("address")
    val address: JsonCardUpgradeSaveFormAddress,
    @JsonProperty("email")
    val email: String?,
    @JsonProperty("phoneNumber")
    val phoneNumber: String?,
    @JsonProperty("domiciliation")
    val domiciliation: String?,
)
