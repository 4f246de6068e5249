package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.PortfolioOrder
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository pour la gestion des ordres de portefeuille.
 *
 * Cette interface est responsable de l'accès aux données de la feature des ordres.
 */
interface OrdersRepository {

    /**
     * Résultat possible d'une récupération d'ordres.
     */
    sealed class OrdersResult {
        /**
         * État idle (initial)
         */
        object Idle : OrdersResult()

        /**
         * État de chargement en cours
         */
        object Loading : OrdersResult()

        /**
         * Succès avec une liste d'ordres.
         *
         * @property orders Liste des ordres de portefeuille
         */
        data class Success(
            val orders: List<PortfolioOrder>
        ) : OrdersResult()

        /**
         * Succès avec une alerte bloquante.
         *
         * @property errorMessageType Type d'erreur bloquante
         */
        data class SuccessWithBlockingError(
            val errorMessageType: ErrorMessage.Alert.BlockingAlert
        ) : OrdersResult()

        /**
         * Succès avec une alerte non bloquante (avertissement).
         *
         * @property errorMessageType Type d'avertissement avec message permettant de continuer
         * @property orders Liste des ordres chargés malgré l'avertissement
         */
        data class SuccessWithWarning(
            val errorMessageType: ErrorMessage.Alert.WarningAlert,
            val orders: List<PortfolioOrder>
        ) : OrdersResult()
    }

    /**
     * Récupère la liste des ordres de portefeuille.
     *
     * @param securityAccountNumber Numéro du compte titres
     * @return OrdersResult typé selon le succès ou l'erreur d'alerte
     */
    fun fetchOrders(securityAccountNumber: String): OrdersResult

    /**
     * Exception spécifique pour les erreurs du repository des ordres.
     *
     * @property message Message d'erreur explicite
     */
    data class OrderException(override val message: String) : BnpNetworkException(message)
}
