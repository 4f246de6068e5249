/*
 * Loads one portfolio movement detail through a fixed chain. The current account is looked up by
 * the id held in PortfolioInMemoryRepository, and its anonymousRib serves as the security account
 * number. The selected movement is then found in that account's history, and its
 * turnoverReferenceId drives the detail request. Each step needs the result of the one before, so
 * a missing value at any point stops the chain and shows the technical message instead. A detail
 * outcome is then routed to a blocking error, to a warning followed by the display, or to the
 * display alone through the presenter.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.domain.PortfolioMovementDetail
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.domain.PortfolioMovementDetailOutcome
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository.PortfolioMovementDetailRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovement
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.NoSuchElementException

/**
 * Interactor pour l'ecran donnant le detail d'un mouvement
 */

class MovementDetailInteractor(
    private val portfolioMovementDetailPresenter: PortfolioMovementDetailPresenter,
    private val portfolioInMemoryRepository: PortfolioInMemoryRepository,
    private val accountListDetailInteractor: AccountsInteractor,
    private val portfolioMovementDetailRepository: PortfolioMovementDetailRepository,
    private val portfolioMovementRepository: PortfolioMovementRepository,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor) {

    /**
     * Mettre a jour le detail d'un mouvement
     */

    fun loadDetail() {
        // A failed lookup comes back as null rather than as an exception; see fetchCurrentAccount.
        val account = fetchCurrentAccount()
        val securityAccountNumber = account?.anonymousRib
        val movement = securityAccountNumber?.let {
            fetchHistory(it)
        }

        // The detail request is sent only when both the account number and the movement were
        // found.
        val detail = if (securityAccountNumber != null && movement != null) {
            fetchDetail(securityAccountNumber, movement.turnoverReferenceId)
        } else {
            null
        }

        // Any null among the three values, for example an account without an anonymousRib, ends in
        // the same generic technical message.
        if (securityAccountNumber != null && movement != null && detail != null) {
            dispatchDetail(detail, movement, securityAccountNumber)
        } else {
            technicalMessageInteractor.execute()
        }
    }

    private fun fetchHistory(securityAccountNumber: String): PortfolioMovement? {
        return portfolioMovementRepository.findMovement(
            securityAccountNumber = securityAccountNumber,
            movementId = portfolioInMemoryRepository.selectedMovementId)
    }

    private fun fetchDetail(securityAccountNumber: String, turnoverReferenceId: String): PortfolioMovementDetailOutcome? {
        return portfolioMovementDetailRepository.fetchMovementDetail(securityAccountNumber, turnoverReferenceId)
    }

    /**
     * Only NoSuchElementException and the network exception are turned into null; any other
     * exception propagates out of loadDetail.
     */
    private fun fetchCurrentAccount(): RawAccount? {
        return try {
            accountListDetailInteractor.getAccountById(portfolioInMemoryRepository.accountId)
        } catch (noSuch: NoSuchElementException) {
            null
        } catch (network: BnpNetworkException) {
            null
        }
    }

    private fun dispatchDetail(
            securityAccountNumberLiveResponse : PortfolioMovementDetailOutcome,
            movement: PortfolioMovement,
            securityAccountNumber: String) {
        // A blocking error shows its message and nothing else. A warning is shown before the
        // detail, so both appear. A plain PortfolioMovementDetail is presented directly.
        when (securityAccountNumberLiveResponse) {
            is PortfolioMovementDetailOutcome.BlockingErrorOutcome -> {
                functionalMessageInteractor.executeBlocking(securityAccountNumberLiveResponse.errorType)
            }
            is PortfolioMovementDetailOutcome.WarningOutcome -> {
                functionalMessageInteractor.executeWarning(securityAccountNumberLiveResponse.warning)
                // The warning outcome carries its own detail in entity, and that is what gets
                // presented.
                portfolioMovementDetailPresenter.presentDetail(
                    detail = securityAccountNumberLiveResponse.entity,
                    operationName = movement.operationName,
                    securityAccountNumber = securityAccountNumber)
            }
            is PortfolioMovementDetail -> {
                portfolioMovementDetailPresenter.presentDetail(
                    detail = securityAccountNumberLiveResponse,
                    operationName = movement.operationName,
                    securityAccountNumber = securityAccountNumber)
            }
        }
    }
}
