package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

/**
 * Sets the online proximity payment indicator for one card and returns its result as Success or
 * Failure.
 */
interface OnlineProximityPaymentLockRepository {
    /**
     * Modifie l'indicateur de blocage d'un Shop ou d'un paiement sans Contact d'une carte
     *
     * @param cardId          {@link String} identifiant d'une carte cryptée. Obligataoire
     * @param isActivated      {@link boolean} valeur envoyée comme indicateur de paiement de proximité en ligne
     */
    fun setOnlineProximityPaymentLock(
        cardId: String,
        isActivated: Boolean
    ): RepositoryResult
}
