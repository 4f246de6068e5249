/*
 * Forwards screen lifecycle and user events to the agency selection interactor.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.costumerjourneymecontent.infrastructure.CustomerMarket
import fr.lorveto.costumerjourneymecontent.prestep.interactor.AgencySelectionInteractor

internal class PrestepController(
    private val interactor: AgencySelectionInteractor
) {

    fun onStart() {
        interactor.loadScreen()
    }

    fun showNavigationChoice() {
        interactor.showNavigationChoice()
    }

    /**
     * The PRC market is selected before the navigation choice is shown again.
     */
    fun onRestart() {
        interactor.selectPrcMarket()
        interactor.showNavigationChoice()
    }

    fun onMarketChanged(customerMarket: CustomerMarket) {
        interactor.selectCustomerMarket(customerMarket)
    }


}
