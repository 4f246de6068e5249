/*
 * Loads the portfolio movement history for the account whose id is held in the shared in-memory
 * repository, and routes each outcome to the presenter or to an error-message interactor. The
 * account is looked up first, and its anonymous RIB is then the key for the history request. A
 * successful response carries one of four result kinds, each with its own mix of message and list
 * display. A failed request goes to the technical message. Cancelling only stores the chosen id in
 * the same in-memory repository and clears the list through the presenter.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.AnyMovementErrorInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult as PortfolioMovementType
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementResult
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.NoSuchElementException

class MovementHistoryInteractor(
    private val repository: PortfolioMovementRepository,
    private val accountListDetailInteractor: AccountsInteractor,
    private val portfolioInMemoryRepository: PortfolioInMemoryRepository,
    private val portfolioMovementPresenter: MovementHistoryPresenter,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor,
    private val emptyListMovementMessageInteractor: AnyMovementErrorInteractor
) {

    fun cancelMovement(movementId: String) {
        // The id is kept in the shared repository so it outlives this call, and the history is not
        // reloaded here.
        portfolioInMemoryRepository.selectedMovementId = movementId
        portfolioMovementPresenter.presentEmpty()
    }

    // A missing account or RIB is reported as a technical error
    fun loadMovements() {
            // The history repository is queried with the RIB, not with the account id.
            findCurrentAccount()?.anonymousRib?.let {
                when (val portfolioMovement = repository.getHistory(it)) {
                    is PortfolioMovementResult.Success -> {
                        when (val type = portfolioMovement.type) {
                            is PortfolioMovementType.PortfolioMovementWithBlockingError -> {
                                // On a blocking error the message is shown and no list is
                                // presented.
                                functionalMessageInteractor.executeBlocking(type.errorMessageType)
                            }
                            is PortfolioMovementType.PortfolioMovementWithWarning -> {
                                // On a warning the message is shown first, and then the movements
                                // are still presented.
                                functionalMessageInteractor.executeWarning(type.errorMessageType)
                                portfolioMovementPresenter.present(type.portfolioMovements)
                            }
                            is PortfolioMovementType.PortfolioMovementWithoutError -> {
                                portfolioMovementPresenter.present(type.portfolioMovements)
                            }
                            is PortfolioMovementType.PortfolioMovementEmpty -> {
                                // An empty history goes to a dedicated message interactor rather
                                // than to the presenter's empty state.
                                emptyListMovementMessageInteractor.execute()
                            }
                        }
                    }
                    is PortfolioMovementResult.Failure -> technicalMessageInteractor.execute()
                }
            } ?: technicalMessageInteractor.execute()
    }

    // Returns null when the account cannot be found or fetched
    private fun findCurrentAccount() =
        try {
            // The account id is read from the shared in-memory repository at call time.
            accountListDetailInteractor.getAccountById(portfolioInMemoryRepository.accountId)
        } catch (e: NoSuchElementException) {
            // Only these two exception types become null, and any other exception from
            // getAccountById propagates out of loadMovements.
            null
        } catch (e: BnpNetworkException) {
            null
        }
}
