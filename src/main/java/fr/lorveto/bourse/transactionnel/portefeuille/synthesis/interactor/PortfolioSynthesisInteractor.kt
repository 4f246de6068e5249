/*
 * Loads the portfolio synthesis of the account selected in the in-memory portfolio state and
 * routes the outcome to the presenter or to one of three message interactors. The account is
 * looked up by id, and its anonymous RIB keys every further repository call. A full load also
 * fetches the account performance and sends a complete response. A refresh uses the realtime
 * synthesis and updates only the securities. Each result state leads to exactly one outcome:
 * securities shown, securities plus a warning, a blocking message, an empty-list message, or a
 * technical message when the account or RIB is missing or the load fails.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyPortfolioInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitre
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitreState
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisRepository
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisResult
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.repository.AccountRepository
import fr.lorveto.comptes.repository.RepositoryResult
import fr.lorveto.shared.entity.account.AccountPerformance
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException

class PortfolioSynthesisInteractor(
    private val accountListDetailInteractor: AccountsInteractor,
    private val presenter: PortfolioSynthesisPresenter,
    private val accountPerformanceSynthesisRepository: AccountRepository,
    private val portfolioSynthesisRepository: PortfolioSynthesisRepository,
    private val portfolioSynthesisFilterInMemoryRepository: PortfolioSynthesisFilterState,
    private val portfolioInMemoryRepository: PortfolioInMemoryRepository,
    private val functionalMessageInteractor: ErrorInteractor,
    private val technicalMessageInteractor: DismissInteractor,
    private val emptyListPortfolioMessageInteractor: EmptyPortfolioInteractor
) {
    /**
     * When the account or its RIB is missing, both repository calls are skipped and the elvis
     * branch shows the technical message. handlePortfolioState returns Unit, so that branch is
     * reached only through a null here.
     */
    fun loadPortfolio() {
        val account = getCurrentAccount()
        val anonymousRib = account?.anonymousRib
        // A missing performance does not stop the load. It only leaves profitLoss null in the
        // response.
        val accountPerformance = anonymousRib?.let { findAccountByRib(anonymousRib) }
        val portfolioSynthesisTitres = anonymousRib?.let { portfolioSynthesisRepository.loadSynthesis(anonymousRib) }

        portfolioSynthesisTitres?.handlePortfolioState { titres ->
            presenter.showSynthesis(
                PortfolioSynthesisResponse(
                    balance = account!!.currentBalance,
                    accountNumber = anonymousRib,
                    profitLoss = accountPerformance?.profitLoss,
                    titres = titres,
                    currentSortColumn = portfolioSynthesisFilterInMemoryRepository.sortColumn,
                    currentSortType = portfolioSynthesisFilterInMemoryRepository.sortType
                )
            )
        } ?: technicalMessageInteractor.execute()
    }

    /**
     * Unlike loadPortfolio, this skips the performance lookup and passes only the securities list
     * to presenter.showTitres, so the balance and sort state already on screen stay as they were.
     */
    fun refreshPortfolio() {
        val account = getCurrentAccount()
        val anonymousRib = account?.anonymousRib
        val portfolioSynthesisTitres = anonymousRib?.let { portfolioSynthesisRepository.loadRealtimeSynthesis(anonymousRib) }

        portfolioSynthesisTitres?.handlePortfolioState(presenter::showTitres)
            ?: technicalMessageInteractor.execute()
    }

    /**
     * Only a missing element or a network failure is turned into null, which callers treat as "no
     * account". Any other exception propagates to the caller.
     */
    private fun getCurrentAccount() : RawAccount? {
        return try {
            accountListDetailInteractor.getAccountById(portfolioInMemoryRepository.accountId)
        } catch (ignored: NoSuchElementException) {
            null
        } catch (ignored : BnpNetworkException) {
            null
        }
    }

    /**
     * A Failure result shows the technical message directly. A Success result is dispatched
     * further on its securities state.
     */
    private fun PortfolioSynthesisResult.handlePortfolioState(onTitres: (List<PortfolioTitre>) -> Unit) {
        when (this) {
            is PortfolioSynthesisResult.Success -> handlePortfolioSuccess(onTitres)
            PortfolioSynthesisResult.Failure -> technicalMessageInteractor.execute()
        }
    }

    private fun PortfolioSynthesisResult.Success.handlePortfolioSuccess(onTitres: (List<PortfolioTitre>) -> Unit) {
        when (this.portfolioTitreType) {
            is PortfolioTitreState.WithoutError -> onTitres(portfolioTitreType.portfolioTitres)
            is PortfolioTitreState.WithBlockingError -> functionalMessageInteractor.executeBlocking(portfolioTitreType.errorMessageType)
            is PortfolioTitreState.WithWarning -> {
                // Securities are passed to onTitres before the warning, so the list is displayed
                // even though a warning message follows.
                onTitres(portfolioTitreType.portfolioTitres)
                functionalMessageInteractor.executeWarning(portfolioTitreType.errorMessageType)
            }
            // An empty portfolio never reaches onTitres, so the presenter receives no empty list.
            PortfolioTitreState.Empty -> emptyListPortfolioMessageInteractor.execute()
        }
    }

    /**
     * Returns null both for a null RIB and for any repository result other than Success, because
     * the safe cast yields null in those cases.
     */
    fun findAccountByRib(anonymousRib: String?): AccountPerformance? {
        val result = anonymousRib?.let {
            accountPerformanceSynthesisRepository.loadAccount(it)
        } as? RepositoryResult.Success
        return result?.accountPerformance
    }
}
