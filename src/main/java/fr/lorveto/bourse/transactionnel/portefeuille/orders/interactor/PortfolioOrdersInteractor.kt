/*
 * Drives the orders screen. It resolves the account selected in the in-memory portfolio state,
 * fetches that account's orders by its anonymousRib, and routes each OrdersResult to the presenter
 * or to one of the message interactors. An account that cannot be found, a missing anonymousRib
 * and a network failure all end in the technical message. The two save methods store the order
 * reference the user chose into shared in-memory holders and toggle the presenter's loading
 * indicator.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.interactor

import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyOrderListInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderListPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrdersRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.NoSuchElementException

class PortfolioOrdersInteractor(
    private val accountListDetailInteractor: AccountsInteractor,
    private val repository: OrdersRepository,
    private val presenter: OrderListPresenter,
    private val portfolioInMemoryRepository: PortfolioInMemoryRepository,
    private val technicalMessageInteractor: DismissInteractor,
    private val functionalMessageInteractor: ErrorInteractor,
    private val emptyListOrderMessageInteractor: EmptyOrderListInteractor,
    private val inMemoryRepository: CancelOrderForm
) {


    /**
     * Display orders according to selected account and its security account number
     * For each framework error or technical error, it display technical message
     * For functional error, we could have success with an information or success with a blocking errors or just an user message error
     */
    fun displayOrders() {
        // Null covers both an unknown account id and a network failure during the lookup.
        val account = getSelectedAccount()
        when (account) {
            null -> technicalMessageInteractor.execute()
            else -> when (val result = loadOrdersForAccount(account)) {
                is OrdersRepository.OrdersResult.Success -> presenter.presentOrders(result.orders)
                is OrdersRepository.OrdersResult.SuccessWithWarning -> {
                    // The warning is shown first, and the orders are still displayed after it.
                    functionalMessageInteractor.executeWarning(result.errorMessageType)
                    presenter.presentOrders(result.orders)
                }
                is OrdersRepository.OrdersResult.SuccessWithBlockingError -> {
                    // A blocking error shows only the message, and no orders are presented.
                    functionalMessageInteractor.executeBlocking(result.errorMessageType)
                }
                OrdersRepository.OrdersResult.Idle -> emptyListOrderMessageInteractor.execute()
                // Null comes from an account without an anonymousRib, and Loading comes from a
                // network failure in the repository. Both show the technical message.
                OrdersRepository.OrdersResult.Loading, null -> technicalMessageInteractor.execute()
            }.exhaustive
        }
    }

    /**
     * Only NoSuchElementException and BnpNetworkException are turned into null. Any other
     * exception propagates out of displayOrders.
     */
    private fun getSelectedAccount(): RawAccount? = try {
        accountListDetailInteractor.getAccountById(portfolioInMemoryRepository.accountId)
    } catch (e: NoSuchElementException) {
        null
    } catch (e: BnpNetworkException) {
        null
    }

    private fun loadOrdersForAccount(account: RawAccount): OrdersRepository.OrdersResult? =
        account.anonymousRib?.let { repository.fetchOrders(it) }

    fun saveCancellationReference(
        reference: String,
        referenceType: String
    ) {
        portfolioInMemoryRepository.selectedOrderReference = reference
        portfolioInMemoryRepository.selectedOrderReferenceType = referenceType
        presenter.showLoading()
    }

    fun saveOrderReference(
        orderReference: String,
        orderReferenceType: String
    ) {
        // Writes to the CancelOrderForm holder rather than to the portfolio state used by
        // saveCancellationReference, then hides the loading indicator.
        inMemoryRepository.reference = orderReference
        inMemoryRepository.comment = orderReferenceType
        presenter.hideLoading()
    }

}
