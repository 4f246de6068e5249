/*
 * Receives the interactor's results for each savings tab and the account detail to open; titles
 * and life insurances arrive as SavingsData, available savings as SavingsWithPerformance.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.core.interactors.hubsavings.HubSavingsErrorCallback
import fr.lorveto.shared.entity.account.RawAccount

interface SavingsPresenter : HubSavingsErrorCallback {

    fun showTitles(titles: SavingsDataInteractor.SavingsData)

    fun showLifeInsurances(lifeInsurances: SavingsDataInteractor.SavingsData)

    fun showAvailableSavings(savingsWithPerformance: SavingsDataInteractor.SavingsWithPerformance)

    fun showAccountDetail(account: RawAccount, savingsType: SavingsType)

}
