/*
 * Adds a list of account details to a reply's text and payload.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep

@Keep
data class JsonAtosQuickRepliedDetailDoubleListAccounts (

    val text: String,
    val payload: String,
    val accounts: List<JsonAtosDoubleListAccountsDetail>
)
