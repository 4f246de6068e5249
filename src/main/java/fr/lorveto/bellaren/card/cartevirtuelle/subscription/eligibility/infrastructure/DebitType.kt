/*
 * Closed set of debit type choices, with EMPTY as one explicit value.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure

enum class DebitType {
    CREDIT,
    DEBIT,
    EMPTY,
}
