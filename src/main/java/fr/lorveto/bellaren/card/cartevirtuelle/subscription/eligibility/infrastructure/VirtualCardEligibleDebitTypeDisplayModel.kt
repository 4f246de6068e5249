/*
 * Immutable display entry that pairs one DebitType with its title and text.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure

data class VirtualCardEligibleDebitTypeDisplayModel(
    val debitType: DebitType,
    val debitTypeTitle: String,
    val debitTypeText: String,
)
