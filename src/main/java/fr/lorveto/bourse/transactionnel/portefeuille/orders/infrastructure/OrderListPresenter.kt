package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.BourseColors
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.portefeuille.orders.PortfolioOrdersView
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.PortfolioOrder
import fr.lorveto.shared.android.formatter.DateFormatter

/**
 * Presenter responsable de la transformation des données pour l'affichage.
 *
 * Cette classe fait partie de la couche Infrastructure et s'occupe de :
 * - Convertir les modèles de domaine en ViewModels
 * - Formater les données pour l'affichage (dates, libellés, couleurs)
 * - Appliquer les traductions et ressources
 *
 * @property view La vue à mettre à jour
 * @property resources Ressources Android pour les chaînes et couleurs
 * @property dateFormatter Formateur de dates
 */
class OrderListPresenter(
        private val view: PortfolioOrdersView,
        private val resources: Resources,
        private val dateFormatter: DateFormatter
) {

    /**
     * Retourne la couleur associée à un statut d'ordre
     *
     * @param status Le statut de l'ordre
     * @return Identifiant de ressource couleur
     */
    private fun getOrderStatusColor(status: OrderStatus): Int {
        // The when covers every OrderStatus with no else branch, so adding a status fails
        // compilation until a colour is given here.
        return when (status) {
            OrderStatus.EXECUTED -> BourseColors.statusExecuted
            OrderStatus.PARTIAL_EXECUTED -> BourseColors.statusPartialExecuted
            OrderStatus.WAITING_EXECUTION -> BourseColors.statusWaitingExecution
            OrderStatus.FALLEN -> BourseColors.statusFallen
            OrderStatus.WAITING_CANCEL -> BourseColors.statusWaitingCancel
            OrderStatus.CANCEL -> BourseColors.statusCancel
        }
    }
    
    /**
     * Retourne le libellé traduit pour un statut d'ordre
     *
     * @param status Le statut de l'ordre
     * @return Libellé traduit du statut
     */
    private fun getOrderStatusLabel(status: OrderStatus): String {
        return when (status) {
            // Three statuses take the first entry of a string array and the others a single string
            // resource; an empty array would throw here.
            OrderStatus.EXECUTED -> resources.getStringArray(R.array.status_executed)[0]
            OrderStatus.PARTIAL_EXECUTED -> resources.getString(R.string.order_status_partial_executed)
            OrderStatus.WAITING_EXECUTION -> resources.getString(R.string.order_status_waiting_execution)
            OrderStatus.FALLEN -> resources.getStringArray(R.array.status_fallen)[0]
            OrderStatus.WAITING_CANCEL -> resources.getString(R.string.order_status_waiting_cancel)
            OrderStatus.CANCEL -> resources.getStringArray(R.array.status_cancel)[0]
        }
    }
    
    /**
     * Convertit un PortfolioOrder en OrderViewModel pour l'affichage
     *
     * @param order L'ordre à convertir
     * @return Le ViewModel correspondant
     */
    private fun mapToViewModel(order: PortfolioOrder): OrderViewModel {
        // Maps one order field by field; formatting and translation happen here so the view only
        // receives ready strings.
        return OrderViewModel(
            name = order.securityName,
            isin = order.securityCode,
            date = dateFormatter.formatShortDateYearTwoDigits(order.orderDateTransmission),
            status = order.orderStatus,
            statusLabel = getOrderStatusLabel(order.orderStatus),
            statusColor = getOrderStatusColor(order.orderStatus),
            nature = resources.getString(R.string.order_nature_label, order.orderNatureLabel),
            quantity = order.quantity.toPlainString(),
            isCancellable = order.cancellable,
            orderReference = order.orderReference,
            orderReferenceType = order.orderReferenceType
        )
    }

    /**
     * Présente la liste des ordres à la vue après transformation
     *
     * @param orders La liste des ordres du domaine
     */
    fun presentOrders(orders: List<PortfolioOrder>) {
        // Every order is mapped in input order; an empty list still reaches the view as an empty
        // list.
        val orderViewModels = orders.map { mapToViewModel(it) }
        view.showOrders(orderViewModels)
    }

    /**
     * Délègue à la vue (showError)
     */
    fun showLoading() {
        // Despite its name, this method calls view.showError().
        view.showError()
    }

    /**
     * Délègue à la vue (showLoading)
     */
    fun hideLoading() {
        // Despite its name, this method calls view.showLoading(), so callers get the opposite of
        // what the name suggests.
        view.showLoading()
    }
}
