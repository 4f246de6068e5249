package fr.lorveto.cardupgrade.cardselection.infrastructure

/**
 * One line of the contributions sheet: what is paid for (card, formula or option), its formatted
 * amount and the amount as read aloud.
 */
data class CardSelectionItem(
    val title: String,
    val amount: String,
    val accessibilityAmount: String
)
