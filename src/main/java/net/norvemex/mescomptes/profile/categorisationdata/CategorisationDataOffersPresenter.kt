/*
 * Turns the consent state and purpose texts into what the offers categorisation screen shows.
 * showOffer builds a full consent view model, while onUpdateSuccess only swaps the status message.
 * Both pick additionalText3 when enabled and additionalText4 when disabled.
 */
package net.norvemex.mescomptes.profile.categorisationdata

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.AdditionalTexts
import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardItem
import fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItem
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataPresenter
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataView

class CategorisationDataOffersPresenter(
    private val view : CategorisationDataView,
    private val inMemoryCategorisationDataReadItem: InMemoryCategorisationDataReadItem)
    : CategorisationDataPresenter(view) {

    override fun showOffer(enabled: Boolean, additionalTexts: AdditionalTexts) {
        view.showCategorisation(
            DashboardItem.ConsentViewModel(
                additionalTexts.additionalText2,
                if (enabled) additionalTexts.additionalText3 else additionalTexts.additionalText4,
                additionalTexts.additionalText5,
                enabled
            )
        )
    }

    override fun onUpdateSuccess(enabled: Boolean) {
        // The texts come from the in-memory read item rather than from parameters; when it holds
        // no categorisation data, the view gets no call.
        inMemoryCategorisationDataReadItem.categorisationData?.let { categorisationData ->
            val additionalTexts = categorisationData.purposeAttribute
            view.showMessage(if (enabled) additionalTexts.additionalText3 else additionalTexts.additionalText4)
        }
    }
}
