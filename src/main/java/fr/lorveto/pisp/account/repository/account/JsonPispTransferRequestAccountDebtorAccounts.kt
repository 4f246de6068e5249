/*
 * Describes one debtor account read from JSON, with a default flag, an identification, a label and
 * a nested balance object.
 */
package fr.lorveto.pisp.account.repository.account

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key default maps to a property of the same name, and unknown keys are skipped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonPispTransferRequestAccountDebtorAccounts(
    @JsonProperty("default")
    val default: Boolean,
    @JsonProperty("identification")
    val identification: String,
    @JsonProperty("label")
    val label: String,
    @JsonProperty("balance")
    val balance: JsonPispTransferRequestAccountBalance
)
