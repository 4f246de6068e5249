/*
 * Request body that VirtualCardSavesDataSource serializes to JSON for its PUT.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.saves.repository

import androidx.annotation.Keep

@Keep
data class VirtualCardSavesRequest(
    val idJourney: String,
    val accountId: String,
    val debitType: String
)
