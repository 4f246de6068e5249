/*
 * Mutable holder for the selected account, order reference and movement. Reading any lateinit
 * property before it is assigned throws UninitializedPropertyAccessException.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure

class PortfolioInMemoryRepository {
    lateinit var accountId : String
    lateinit var accountName : String
    lateinit var selectedOrderReferenceType : String
    lateinit var selectedOrderReference : String
    lateinit var selectedMovementId: String

    /**
     * Lets callers check for a selected account without that exception.
     */
    fun hasAccountId() : Boolean {
        return ::accountId.isInitialized
    }
}
