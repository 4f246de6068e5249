/*
 * Loads the distribution of the portfolio selected in memory and routes the outcome either to the
 * chart presenter or to one of three message interactors. The account id kept in the in-memory
 * repository is resolved to an account, and that account's own id is used as the contract code for
 * the fetch. A successful fetch is split by result type: plain data is shown, a warning is raised
 * and then the data is shown, and a blocking error or an empty portfolio only raises a message. A
 * failed fetch, a null code and the two caught exceptions all end in the technical message.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.interactor

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.DismissInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.EmptyPortfolioInteractor
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.interactor.ErrorInteractor
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistribution
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistributionType
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.DistributionChartPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionRepository
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionResult
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.NoSuchElementException

class PortfolioDistributionInteractor(
    val repository: PortfolioDistributionRepository,
    val presenter: DistributionChartPresenter,
    val accountListDetailInteractor: AccountsInteractor,
    val portfolioInMemoryRepository: PortfolioInMemoryRepository,
    val functionalMessageInteractor: ErrorInteractor,
    val technicalMessageInteractor: DismissInteractor,
    val emptyListPortfolioMessageInteractor: EmptyPortfolioInteractor
) {

    /**
     * The fetch is called directly and its result used at once, so this call blocks for as long as
     * the repository does; nothing is returned, and every outcome goes to the presenter or to a
     * message interactor.
     */
    fun loadPortfolioDistribution() {
        try {
            // The contract code is the id read back from the fetched account, not the in-memory id
            // itself; it can be null, which the check below routes to the technical message.
            val amcContractCode = accountListDetailInteractor.getAccountById(portfolioInMemoryRepository.accountId).accountId
            if (amcContractCode != null) {
                when (val result = repository.fetchDistribution(amcContractCode)) {
                    is PortfolioDistributionResult.Success -> {
                        when (val type = result.type) {
                            is PortfolioDistribution -> {
                                showDistribution(type)
                            }
                            is PortfolioDistributionType.PortfolioDistributionTypeWithBlockingError -> {
                                functionalMessageInteractor.executeBlocking(type.blocking)
                            }
                            is PortfolioDistributionType.PortfolioDistributionTypeWithWarning -> {
                                // The warning is raised before the data is shown, and unlike the
                                // blocking case the screen still receives the distribution.
                                functionalMessageInteractor.executeWarning(type.warning)
                                showDistribution(type.entity)
                            }
                            is PortfolioDistributionType.PortfolioDistributionTypeEmpty -> {
                                // An empty portfolio gets its own message and the presenter is not
                                // called.
                                emptyListPortfolioMessageInteractor.execute()
                            }
                        }
                    }
                    is PortfolioDistributionResult.Failure -> {
                        technicalMessageInteractor.execute()
                    }
                }
            } else {
                technicalMessageInteractor.execute()
            }
        } catch (nse: NoSuchElementException) {
            technicalMessageInteractor.execute()
        } catch (bne: BnpNetworkException) {
            technicalMessageInteractor.execute()
        }
    }

    /**
     * Forwards the valorization and the security and category charts to the presenter as named
     * arguments.
     */
    private fun showDistribution(distribution: PortfolioDistribution) {
        presenter.showDistribution(
            securityAccountValorization = distribution.securityAccountValorization,
            securityCharts = distribution.securityCharts,
            categoryCharts = distribution.categoryCharts,
        )
    }

}
