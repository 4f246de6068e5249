/*
 * Models one security account from a JSON response, with its own name, type and default flag, plus
 * nested lists of stock exchange and cash account entries.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSiiSecurityAccountsResponse(
    val securityAccountNumber: String,
    val securityAccountName: String,
    val securityAccountType: String,
    val defaultSecurityAccount: Boolean,
    val siiStockExchanges: List<JsonSiiStockExchangesResponse>,
    val siiCashAccounts: List<JsonSiiCashAccountsResponse>,
)
