/*
 * Request body for a ceiling authentication. The new payment and withdrawal values travel as
 * strings, with a notify flag.
 */
package fr.lorveto.android.common.card.ceiling.authentication.data

import androidx.annotation.Keep

@Keep
data class JsonCardCeilingAuthenticationRequest(
    val userType: String,
    val maskedPan : String,
    val cardType: String,
    val scaType : String,
    val newPayment: String,
    val newWithdrawal: String,
    val expirationDate: String,
    val notify: Boolean
)
