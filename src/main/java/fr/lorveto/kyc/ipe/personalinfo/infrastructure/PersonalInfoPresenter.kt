/*
 * Turns outcomes decided by PersonalInfoInteractor into calls on PersonalInfoView, resolving
 * string resources here and pairing each message with a color and a drawable in a
 * PersonalInfoViewModel. There are two display slots: the "status" methods go through showStatus
 * and the banner methods through showBanner, so the view can show both at once. Other methods
 * forward to the view unchanged. showRemediatedOn parses a date string with LocalDateConverter,
 * and formatDate then picks dated or undated text.
 */
package fr.lorveto.kyc.ipe.personalinfo.infrastructure

import android.content.res.Resources
import fr.lorveto.kyc.KycColors
import fr.lorveto.kyc.KycDrawables
import fr.lorveto.kyc.KycStrings
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter
import org.threeten.bp.LocalDate

class PersonalInfoPresenter(private val personalInfoView: PersonalInfoView,
                            private val resources: Resources,
                            private val localDateConverter : LocalDateConverter) {

    fun showHelloBankInstructions() {
        personalInfoView.showMessage(resources.getString(KycStrings.instructionsHelloBank))
    }

    fun showUnavailableStatus() {
        // Uses the same color and drawable as showNotRequired; only the message string differs
        // between the two.
        personalInfoView.showStatus(PersonalInfoViewModel(KycColors.colorSecond,
                resources.getString(KycStrings.personalInfoUnavailable), KycDrawables.drawableFirst))
    }

    fun showUpdateDataRequired() {
        personalInfoView.showStatus(PersonalInfoViewModel(KycColors.colorFourth,
                resources.getString(KycStrings.personalInfoUpdateDataRequired),
                KycDrawables.drawableFourth))
    }

    fun openWebView(dataWebViewUrl: String) {
        // The title is passed as a resource id rather than a resolved string, so the view must
        // resolve it itself.
        personalInfoView.openWebView(dataWebViewUrl, KycStrings.webViewTitle)
    }

    fun openExternalWebView(dataWebViewUrl: String) {
        // Shares the title id with openWebView; which of the two the interactor calls decides
        // whether the URL opens in the in-app view or externally.
        personalInfoView.openExternalUrl(dataWebViewUrl, KycStrings.webViewTitle)
    }

    fun showUnavailable() {
        personalInfoView.showUnavailable()
    }

    fun openFaq(servicesCatalog: ServiceEndpoint) {
        personalInfoView.openFaqPage(servicesCatalog)
    }

    fun showLoading() {
        personalInfoView.showLoader()
    }

    fun showSiteInstructions(segmentSite: String) {
        // The segment site value is substituted as the format argument of instructionsSite.
        personalInfoView.showMessage(resources.getString(KycStrings.instructionsSite, segmentSite))
    }

    fun showUpToDate() {
        personalInfoView.showStatus(PersonalInfoViewModel(KycColors.colorFirst,
                resources.getString(KycStrings.personalInfoUpToDate), KycDrawables.drawableThird))
    }

    fun clearNotice() {
        personalInfoView.clearNotice()
    }

    fun hideLoading() {
        personalInfoView.hideLoader()
    }

    fun showCoercionRequest(docCoercion: SolicitationStep, dataCoercion: SolicitationStep,
                            dataSolicitation: SolicitationStatus) {
        personalInfoView.showDocumentsRequest(docCoercion, dataCoercion, dataSolicitation)
    }

    fun showNotRequired() {
        personalInfoView.showStatus(PersonalInfoViewModel(KycColors.colorSecond,
                resources.getString(KycStrings.personalInfoNotRequired), KycDrawables.drawableFirst))
    }

    fun showUnavailableBanner() {
        // Builds the same model as showUnavailableStatus but sends it to the banner slot, which
        // the interactor uses for the document outcome.
        personalInfoView.showBanner(PersonalInfoViewModel(KycColors.colorSecond,
                resources.getString(KycStrings.personalInfoUnavailable), KycDrawables.drawableFirst))
    }

    fun showNotRequiredBanner() {
        personalInfoView.showBanner(PersonalInfoViewModel(KycColors.colorSecond,
                resources.getString(KycStrings.personalInfoNotRequired), KycDrawables.drawableFirst))
    }

    fun showUpdateDocRequired() {
        // Unlike showUpdateDataRequired, which has the same color and drawable, this message goes
        // to the banner slot rather than the status slot.
        personalInfoView.showBanner(PersonalInfoViewModel(KycColors.colorFourth,
                resources.getString(KycStrings.personalInfoUpdateDocRequired),
                KycDrawables.drawableFourth))
    }

    fun showRemediatedOn(date: String) {
        // The parsed result goes straight to formatDate, which accepts a null date and falls back
        // to the undated text.
        val parsedDate =
                localDateConverter.parse(date)
        personalInfoView.showBanner(PersonalInfoViewModel(KycColors.colorFirst, formatDate(parsedDate),
                KycDrawables.drawableThird))
    }

    /**
     * A non-null date is formatted back to text by the same converter and inserted into
     * transmittedOnDate. A null date yields transmittedWithoutDate, which has no argument.
     */
    fun formatDate(convertedDate: LocalDate?): String {
        if (convertedDate != null)
            return resources.getString(KycStrings.transmittedOnDate,
                    localDateConverter.format(convertedDate))

        return resources.getString(KycStrings.transmittedWithoutDate)
    }

    fun showDocTransferInProgress() {
        // colorThird and drawableSecond are used only here, which sets the in-progress banner
        // apart from the other outcomes.
        personalInfoView.showBanner(PersonalInfoViewModel(KycColors.colorThird,
                resources.getString(KycStrings.personalInfoDocTransferProcess),
                KycDrawables.drawableSecond))
    }
}
