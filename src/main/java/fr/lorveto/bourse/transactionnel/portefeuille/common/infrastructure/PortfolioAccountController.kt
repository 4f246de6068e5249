/*
 * Entry point for account selection; it passes the id and name unchanged to
 * PortfolioSelectionInteractor.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.common.interactor.PortfolioSelectionInteractor

class PortfolioAccountController( private val interactor: PortfolioSelectionInteractor) {

    fun selectAccount(accountId:String, accountName:String) {
        interactor.selectAccount(accountId, accountName)
    }
}
