/*
 * Fills the order screen's header from a HeaderInformationViewModel and drives its loader,
 * implementing HeaderInformationView. Every public call posts its view work through
 * threadManager.runOnMain. showHeaderInformation writes the six text fields, then the ask and bid
 * rows, and only then asks the activity's loadersViewController to show header content. The
 * loading, error and offers-book calls likewise delegate to the activity or to negotiationBinding.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better

import android.content.Context
import android.view.View
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.HeaderInformationViewModel
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.better.HeaderInformationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setTextOrInvisible
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook.BetterOffersBookActivity
import net.norvemex.mescomptes.databinding.NegotiationPlaceBinding
import net.norvemex.mescomptes.databinding.PlaceAnOrderHeaderBinding

class BetterHeaderInformationViewController(private val activity: BetterOrderMaskActivity,
                                            private val activityContext: Context,
                                            private val headerBinding: PlaceAnOrderHeaderBinding,
                                            private val negotiationBinding: NegotiationPlaceBinding,
                                            private val threadManager: LifecycleCoroutineContextSwitcher) : HeaderInformationView {

    override fun showHeaderInformation(headerInformationViewModel: HeaderInformationViewModel) {
        threadManager.runOnMain {
            headerBinding.placeAnOrderHeaderName.setTextOrInvisible(headerInformationViewModel.name)
            headerBinding.placeAnOrderHeaderCode.setTextOrInvisible(headerInformationViewModel.code)
            headerBinding.placeAnOrderHeaderDate.setTextOrInvisible(headerInformationViewModel.date)
            headerBinding.placeAnOrderHeaderValue.setTextOrInvisible(headerInformationViewModel.value)
            headerBinding.placeAnOrderHeaderValueUnity.setTextOrInvisible(headerInformationViewModel.currency)
            headerBinding.placeAnOrderHeaderValuePercentage.setTextOrInvisible(headerInformationViewModel.percent)

            // The ask goes to the sell row and the bid to the buy row. This runs before the
            // content switch, so the header appears with its rows already filled or hidden.
            setHeaderTexts(headerInformationViewModel.ask, headerInformationViewModel.bid)

            // set contentVisible
            activity.loadersViewController.showHeaderContent()
        }
    }

    override fun showLoading() {
        threadManager.runOnMain { activity.loadersViewController.showHeaderLoader() }
    }

    override fun hideLoading() {
        // Ending the loading state reveals header content through the same call that
        // showHeaderInformation makes, rather than only hiding the loader.
        threadManager.runOnMain { activity.loadersViewController.showHeaderContent() }
    }

    fun displayHeaderError() {
        threadManager.runOnMain { activity.hide() }
    }

    fun displayOffersBook() {
        threadManager.runOnMain {
            // This only wires the consult button, and the offers book opens on the user's click,
            // built from activityContext. Repeated calls replace the listener.
            negotiationBinding.consultOfferBook.setOnClickListener {
                activity.startActivity(BetterOffersBookActivity.newIntent(activityContext))
            }
        }
    }

    /**
     * A null side hides its label, its value and the shared vertical divider. A non-null side only
     * sets text and never restores visibility, so a row hidden by one call stays GONE on later
     * calls. For example, ask "12,30" with bid null gives a sell row with no buy row and no
     * divider.
     */
    private fun setHeaderTexts(sellValue: String?, buyValue: String?) {

        if (buyValue == null) {
            hideHeaderMessages()
        } else {
            headerBinding.placeAnOrderHeaderBuyValue.text = buyValue
        }
        if (sellValue == null) {
            hideHeaderDetails()
        } else {
            headerBinding.placeAnOrderHeaderSellValue.text = sellValue
        }
    }

    private fun hideHeaderDetails() {
        headerBinding.placeAnOrderHeaderVerticalView.visibility = View.GONE
        headerBinding.placeAnOrderHeaderSell.visibility = View.GONE
        headerBinding.placeAnOrderHeaderSellValue.visibility = View.GONE
    }

    private fun hideHeaderMessages() {
        headerBinding.placeAnOrderHeaderVerticalView.visibility = View.GONE
        headerBinding.placeAnOrderHeaderBuy.visibility = View.GONE
        headerBinding.placeAnOrderHeaderBuyValue.visibility = View.GONE
    }
}
