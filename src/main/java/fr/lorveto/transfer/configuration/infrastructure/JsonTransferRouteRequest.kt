/*
 * Request body that TransferRouteRemoteDataSource.execute serializes to JSON; each property is
 * written under the French key named in its @JsonProperty. Amounts are sent as strings, each
 * beside its currency.
 */
package fr.lorveto.transfer.configuration.infrastructure

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTransferRouteRequest(
    @JsonProperty("compteDebiteur")
    val debitAccountId: String,
    @JsonProperty("idBenef")
    val creditAccountId: String,
    @JsonProperty("montantDebit")
    val debitAmount: String,
    @JsonProperty("deviseDebit")
    val debitCurrency: String,
    @JsonProperty("montantCredit")
    val creditAmount: String,
    @JsonProperty("deviseCredit")
    val creditCurrency: String
)
