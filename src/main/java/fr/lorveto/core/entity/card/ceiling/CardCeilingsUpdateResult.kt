package fr.lorveto.core.entity.card.ceiling

/**
 * This result has no failure or cancelled state, unlike CardCeilingAuthenticationResult.
 */
sealed class CardCeilingsUpdateResult {

    /**
     * The constant object of the default state
     */
    object Idle : CardCeilingsUpdateResult() // init value

    /**
     * The constant object for which the loading started
     */
    object Loading : CardCeilingsUpdateResult()

    data class Success(
        val cardCeilingsUpdateDetails: CardCeilingsUpdateDetails
    ) : CardCeilingsUpdateResult()

    /**
     * The empty companion lets extension members be declared on the type itself.
     */
    companion object
}
