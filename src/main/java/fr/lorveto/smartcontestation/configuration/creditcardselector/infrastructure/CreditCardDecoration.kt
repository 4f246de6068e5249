/*
 * Visual style of a card status pill: active, inactive or gone.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

enum class CreditCardDecoration {
    ACTIVE,
    INACTIVE,
    GONE,
}
