/*
 * Holds one transaction ready for display: preformatted texts, a drawable resource id for its
 * template, and both its status and status label.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.model

import androidx.annotation.DrawableRes
import fr.lorveto.keypass.rewrite.domain.model.AuthStatus

data class TransactionDisplayModel(
    val transactionId: String,
    val transactionTitle: String,
    @DrawableRes val template: Int,
    val transactionDate: String,
    val transactionStatus: AuthStatus,
    val transactionStatusLabel: String
)
