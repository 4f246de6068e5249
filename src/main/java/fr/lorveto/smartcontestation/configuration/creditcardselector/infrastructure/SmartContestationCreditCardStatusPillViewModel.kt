/*
 * Label text and visual style of a card's status pill.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

data class SmartContestationCreditCardStatusPillViewModel(
    val label: String,
    val decoration: CreditCardDecoration,
)
