/*
 * Holds the texts and the virtual flag shown once a card opposition is validated, with
 * accessibility wording.
 */
package fr.lorveto.android.common.card.displaymodel

data class CardOppositionValidateDisplayModel(
    val oppositionValidTitle: String,
    val oppositionValidSubTitle: String,
    val reference: String,
    val cardType: String,
    val cardTypeAccessibility: String,
    val isVirtual: Boolean
)
