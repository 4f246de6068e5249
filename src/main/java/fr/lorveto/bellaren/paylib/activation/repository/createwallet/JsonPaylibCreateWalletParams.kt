/*
 * Request payload pairing an account with the transaction id of its strong authentication.
 */
package fr.lorveto.bellaren.paylib.activation.repository.createwallet

import androidx.annotation.Keep
import fr.lorveto.bellaren.paylib.activation.repository.PaylibAccount

@Keep
data class JsonPaylibCreateWalletParams(
    val account: PaylibAccount,
    val strongAuthTransactionId: String,
)
