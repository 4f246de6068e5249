/*
 * Declares what a hub screen must implement: show or clear slide-show actions, show a message,
 * pop-up, card details, phone number, footer or error tip, hide progress and refresh.
 */
package fr.lorveto.hubproduct.newhub.view

import fr.lorveto.hubproduct.newhub.presenter.BeyondBankingDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.CustomizedOffersDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.ProductHubMoreOffersDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.SlideShowItem
import fr.lorveto.hubproduct.newhub.presenter.TipDisplayModel

interface NewHubView {
    fun showMessage(text: String?)
    fun hideProgress()
    fun showActions(slideShowItems: List<SlideShowItem>)
    fun clearActions()
    fun showPopUp(displayModel: ProductHubMoreOffersDisplayModel)
    fun showCardDetails(displayModel: BeyondBankingDisplayModel)
    fun showPhone(phoneNumber: String)
    fun showFooter(footer: CustomizedOffersDisplayModel)
    fun refresh()
    fun showErrorState(tipModel: TipDisplayModel)
}
