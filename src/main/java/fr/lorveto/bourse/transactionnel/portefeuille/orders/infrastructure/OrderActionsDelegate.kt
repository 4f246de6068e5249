package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.orders.interactor.PortfolioOrdersInteractor

/**
 * Délégué pour la gestion des actions sur les ordres.
 *
 * Cette classe fait partie de la couche Infrastructure et délègue toutes les
 * opérations à l'Interactor.
 *
 * @property interactor Interactor pour la logique métier
 */
class OrderActionsDelegate(
    private val interactor: PortfolioOrdersInteractor
) {

    /**
     * Affiche les détails d'annulation pour un ordre.
     * Délègue à l'interactor.
     *
     * @param reference Référence pour annulation
     * @param referenceType Type de référence
     */
    fun showCancellationDetails(reference: String, referenceType: String) {
        // Only stores the reference and its type through the interactor; nothing is shown from
        // here directly.
        interactor.saveCancellationReference(reference, referenceType)
    }

    /**
     * Recharge la liste des ordres.
     * Délègue à l'interactor.
     */
    fun reload() {
        // Reloading means asking the interactor to display the orders again, not fetching in this
        // class.
        interactor.displayOrders()
    }

    /**
     * Affiche les détails d'un ordre.
     * Délègue à l'interactor.
     *
     * @param orderReference Référence de l'ordre
     * @param orderReferenceType Type de référence de l'ordre
     */
    fun showOrderDetails(orderReference: String, orderReferenceType: String) {
        // Same pattern as cancellation: the pair is saved through the interactor for the detail
        // screen.
        interactor.saveOrderReference(orderReference, orderReferenceType)
    }
}
