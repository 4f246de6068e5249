/*
 * Drives order confirmation. confirmOrder reads the asset type and security code from the order
 * mask data, fetches the matching confirmation from the repository and routes the result to the
 * blocking-error, warning or success path. displayAccount shows the client name found for the
 * statement's security account. Both paths fall back to the technical message interactor when
 * nothing comes back.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.interactor

import fr.lorveto.bourse.transactionnel.order.confirm.domain.OrderConfirmResult
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmPresenter
import fr.lorveto.bourse.transactionnel.order.confirm.repository.OrderConfirmRepository
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.order.mask.domain.AssetType
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskData
import fr.lorveto.comptes.interactors.AccountsInteractor

import java.util.NoSuchElementException

class OrderConfirmInteractor(
    private val repository: OrderConfirmRepository,
    private val presenter: OrderConfirmPresenter,
    private val orderMaskRepository: OrderMaskData,
    private val accountListDetailInteractor: AccountsInteractor,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor,
) {

    /**
     * Shows only the blocking message; unlike the other paths, nothing reaches the presenter, so
     * no confirmation appears.
     */
    fun showFunctionalError(resultError: OrderConfirmResult.WithBlockingError) {
        functionalMessageInteractor.executeBlocking(resultError.errorType)
    }

    /**
     * The warning is raised first, then the entity carried by the same result is still shown as a
     * confirmation.
     */
    fun showWarning(resultWarning: OrderConfirmResult.WithWarning) {
        functionalMessageInteractor.executeWarning(resultWarning.warning)
        presenter.showOrderConfirmation(resultWarning.entity)
    }

    fun confirmOrder() {
        // The asset type chooses which fetch runs; each fetch returns null both when no summary is
        // cached for the security code and when a network exception was caught.
        val orderResult = when (orderMaskRepository.orderTypePossibility) {
            AssetType.STOCK -> repository.fetchStockOrderConfirm(orderMaskRepository.securityCode)
            AssetType.BOND -> repository.fetchBondOrderConfirm(orderMaskRepository.securityCode)
            AssetType.FUND -> repository.fetchFundOrderConfirm(orderMaskRepository.securityCode)
            AssetType.NOTHING -> null
        }
        // A null result merges asset type NOTHING, a missing summary and a caught network failure;
        // all three end in the generic technical message.
        if (orderResult != null) {
            when (orderResult) {
                is OrderConfirmResult.WithBlockingError -> showFunctionalError(orderResult)
                is OrderConfirmResult.WithWarning -> showWarning(orderResult)
                is OrderConfirmResult.Success -> showSuccess(orderResult)
            }
        } else {
            technicalMessageInteractor.execute()
        }
    }

    fun displayAccount() {
        val accountRib = orderMaskRepository.accountStatement.accountStatementInformation
        // The client name is looked up in the accounts list by the security account number, while
        // the account name shown next to it comes from the statement itself.
        val accountClientName = findAccountName(accountRib.securityAccountNumber)
        if (accountClientName != null) {
            presenter.showAccount(accountClientName, accountRib.securityAccountName)
        } else {
            technicalMessageInteractor.execute()
        }
    }

    /**
     * Turns a NoSuchElementException from getAccountByRib into null; any other exception escapes
     * to the caller of displayAccount.
     */
    fun findAccountName(securityAccountNumber: String): String? =
        try {
            accountListDetailInteractor.getAccountByRib(securityAccountNumber).clientName
        } catch (e: NoSuchElementException) {
            null
        }

    fun showSuccess(result: OrderConfirmResult.Success) {
        presenter.showOrderConfirmation(result.entity)
    }
}
