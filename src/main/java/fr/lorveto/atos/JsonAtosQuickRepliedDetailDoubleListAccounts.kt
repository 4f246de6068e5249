/*
 * Carries a quick-reply text and payload plus its list of account details.
 */
package fr.lorveto.atos

import androidx.annotation.Keep

@Keep
data class JsonAtosQuickRepliedDetailDoubleListAccounts(
    val text: String,
    val payload: String,
    val accounts: List<JsonAtosDoubleListAccountsDetail>
)
