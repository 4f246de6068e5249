package fr.lorveto.bellaren.network.transformer

import fr.lorveto.card.domain.CardType

/**
 * Allows to get a label from a [CardType].
 */
class CardLabelMapper {

    /**
     * Only these three card types have a label; any other type makes getLabel throw.
     */
    private val labelsByCardType = mapOf(
        CardType.VISA_CLASSIC to "CBI",
        CardType.PREMIER to "CPR",
        CardType.INFINITE to "INF"
    )

    /**
     * @return the label corresponding to the provided [CardType].
     * @throws NoSuchElementException if [CardType] not found in supported cards.
     */
    fun getLabel(premier: CardType): String = labelsByCardType.getValue(premier)
}
