/*
 * Immutable value carrying a debit type and an idGcc, both non-null strings.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.interactor.domain

data class VirtualCardValidatedEntity(
    val debitType: String,
    val idGcc: String,
)
