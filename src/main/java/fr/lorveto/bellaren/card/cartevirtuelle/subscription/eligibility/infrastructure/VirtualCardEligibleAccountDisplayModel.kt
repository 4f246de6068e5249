/*
 * Immutable display row for one account: id, title, number, associated cards text and an isEnabled
 * flag.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure

data class VirtualCardEligibleAccountDisplayModel(
    val accountId: String,
    val accountTitle: String,
    val accountNumber: String,
    val associatedCards: String,
    val isEnabled: Boolean,
)
