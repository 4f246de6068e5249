/*
 * Turns a marketing preference into a titled description for the view, or tells the view the
 * information is unavailable. The title comes from string resources chosen by purpose group, and
 * the text from the purpose's attribute parts; both are empty for any other group.
 */
package fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure

import android.content.res.Resources
import android.net.Uri

import fr.lorveto.onetrust.ResourceIds
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PurposeGroup

class AdditionalInformationsPresenter(
    private val resources: Resources,
    private val view: AdditionalInformationsView
) {
    companion object
    /**
     * COMMERCIAL and PARTNER use only firstPart, while CUSTOM joins all three parts with nulls
     * read as empty, so "A", null, "C" gives "AC".
     */
    private fun buildPurposeDescription(preference: PreferencesMarketingReadItem): String = when (preference.purposeGroup) {
            PurposeGroup.COMMERCIAL, PurposeGroup.PARTNER -> preference.purposeAttribute.firstPart
                    ?: ""
            PurposeGroup.CUSTOM -> {
                (preference.purposeAttribute.firstPart ?: "") +
                        (preference.purposeAttribute.secondPart ?: "") +
                        (preference.purposeAttribute.thirdPart ?: "")
            }
            else -> ""
        }

    private fun titleFor(purposeGroup: PurposeGroup): String = when (purposeGroup) {
        PurposeGroup.COMMERCIAL -> resources.getString(ResourceIds.additionalInformationTitlePacCommercial)
        PurposeGroup.PARTNER -> resources.getString(ResourceIds.additionalInformationTitlePacPartners)
        PurposeGroup.CUSTOM -> resources.getString(ResourceIds.additionalInformationTitlePacClient)
        else -> ""
    }

    /**
     * A blank title or description leads to showUnavailable, for example a COMMERCIAL item with a
     * null firstPart or a group with no branch above.
     */
    fun showPreference(preference: PreferencesMarketingReadItem) {
        val viewModel = PreferencesMarketingAdditionalInformationViewModel(
            titleFor(preference.purposeGroup),
            buildPurposeDescription(preference)
        )
        // Only display when both the title and the text are available
        if (viewModel.toolbarTitle.isNotBlank() && viewModel.additionalInformation.isNotBlank()) {
            view.showAdditionalInformation(viewModel)
        } else {
            view.showUnavailable()
        }
    }

    fun showError() {
        view.showUnavailable()
    }

    fun showPdf(uri: Uri?) {
        view.openPdfFile(uri)
    }
}
