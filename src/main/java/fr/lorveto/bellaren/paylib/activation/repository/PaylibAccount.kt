/*
 * Account entry of a successful eligibility result, copied field by field from the JSON account.
 */
package fr.lorveto.bellaren.paylib.activation.repository

import androidx.annotation.Keep

@Keep
data class PaylibAccount(
    val cypheredSupportType: String,
    val preferential: Boolean,
    val supportAccount: String,
    val supportTypeAccount: String
)
