/*
 * JSON body for the transfer validation PUT, holding the debtor account and its currency as two
 * string fields.
 */
package fr.lorveto.pisp.preparation.repository

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonPispTransferRequestValidateRequest(
    @JsonProperty("debtorAccount")
    val debtorAccount: String,

    @JsonProperty("debtorAccountCurrency")
    val debtorAccountCurrency: String
)
