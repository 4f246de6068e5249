/*
 * Pairs a card identifier with the requesting channel, tablet or smartphone.
 */
package fr.lorveto.core.entity.card.ceiling

data class CardCeilingsConfiguration(
    val card: String,
    val canal: Canal
) {
        enum class Canal {
            TABLET,
            SMARTPHONE
        }
}
