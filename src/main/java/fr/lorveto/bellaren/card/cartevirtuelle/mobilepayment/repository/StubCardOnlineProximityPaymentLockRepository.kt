package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

/**
 * This class simulates a call to the corresponding API call.
 */
class StubCardOnlineProximityPaymentLockRepository : OnlineProximityPaymentLockRepository {
    /**
     * Always reports success with updatedValue true, whatever cardId and isActivated are, and
     * makes no network call.
     */
    override fun setOnlineProximityPaymentLock(cardId: String, isActivated: Boolean): RepositoryResult.Success = RepositoryResult.Success(updatedValue = true)
}
