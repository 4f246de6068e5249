/*
 * Turns a waiting contract summary and its date into calls on the summary view, and maps errors
 * and empty results to error messages. The synthesis method checks the summary flags in a fixed
 * order. If paper was already chosen, it stops there. Otherwise it sets the title and signature
 * state, then follows the signed, eligible or plain unsigned path. Each path decides whether the
 * loader gets hidden; the e-consent v2 path does not hide it here.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.waitingcontracts.WaitingContractSummary
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractDocumentPresenter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.NetworkException

class WaitingContractSummaryPresenter(
    private val errorPresenter: ErrorProvider,
    private val view: WaitingContractSummaryView,
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val featureFlipper: FeatureFlipper
) : WaitingContractDocumentPresenter {

    override fun showSynthesis(date: org.threeten.bp.LocalDate, summary: WaitingContractSummary) {
        // The early return skips every later view call, so no title or signature state is set for
        // this case.
        if (summary.paperAlreadyChosen) {
            view.clearContent()
            view.showError(ErrorDisplayModel(resources.getString(StringResources.not_implemented_alert)))
            view.hideLoader()
            return
        }

        // The title reads as signed or unsigned, and the date is filled into the chosen string in
        // short form.
        val stringResId = if (summary.isSigned) StringResources.signed_date_title else StringResources.unsigned_date_title
        val message = resources.getString(stringResId, dateFormatter.formatSmallDate(date))

        view.showDateTitle(message)
        view.setSignatureRequired(summary.hasCosignatories)
        view.setSignatureVisible(summary.haveSynthesis)

        if (summary.havePaper)
            view.showExpirationWarning()
        if (summary.isSigned) {
            view.showSignedStatus()
            view.hideLoader()
        } else {
            if (summary.isEligible)
                showEconsentFlow()
            else {
                view.showSignatureButton()
                view.hideLoader()
            }
        }
    }

    private fun showEconsentFlow() {
        // With v2 enabled, this presenter does not hide the loader. The default screen path hides
        // it right away.
        if (featureFlipper.isEnabled(FeatureFlag.ECONSENTEMENT_V2))
            view.showEconsentScreen()
        else {
            view.showDefaultScreen()
            view.hideLoader()
        }
    }

    override fun showError(e: NetworkException) {
        view.showError(errorPresenter.toError(e))
    }

    override fun showEmptyState() {
        view.showError(ErrorDisplayModel("0", "Erreur", "Contrat indisponible"))
    }

    override fun showFile(synthesis: FileReference) {
        view.showSynthesis(synthesis)
    }
}
