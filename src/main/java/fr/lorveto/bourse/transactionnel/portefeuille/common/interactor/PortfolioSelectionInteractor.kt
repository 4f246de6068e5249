/*
 * Records a chosen account in the shared PortfolioInMemoryRepository and then asks the view to
 * refresh. After this runs, hasAccountId returns true.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common.interactor

import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioPresenter

class PortfolioSelectionInteractor( private val portfolioInMemoryRepository: PortfolioInMemoryRepository, private val portfolioPresenter: PortfolioPresenter) {

    fun selectAccount(accountId:String, accountName:String){
        portfolioInMemoryRepository.accountId = accountId
        portfolioInMemoryRepository.accountName = accountName

        // Runs after both fields are assigned, so the refreshed view can already read the new
        // account.
        portfolioPresenter.present()

    }
}
