/*
 * Presents the data-sharing consents list and its revocation state. handleConsentsResponse turns
 * each approval into a view model, formatting its dates through LocalDateConverter. It then hands
 * the list to the view along with a revocation flag. Empty and failure results lead to two
 * different empty-state views. The other public methods each forward to a single view call.
 */
package fr.lorveto.aggregation.infrastructure.android.donneesetautorisations

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ApprovalsResult
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter

class DonneesEtAutorisationsPresenter(
        private val view: DonneesEtAutorisationsView,
        private val featureFlipper: FeatureFlipper,
        private val localDateConverter: LocalDateConverter) {

    fun showConsentsLoading() {
        view.showLoading()
    }

    fun showConsentsUpdated() {
        view.showLoadingIndicator()
    }

    fun showConsentsFailure() {
        view.showConsentsFailure()
    }

    fun showGenericError() {
        view.showEmptyState()
    }

    fun handleConsentsResponse(result: ApprovalsResult) {
        when (result) {
            is ApprovalsResult.ApprovalsSuccess -> {
                // Either date may be null. formatDate keeps a null as null instead of formatting
                // it, which is why both date fields of the view model are nullable.
                val approvals = result.listDonneesEtAutorisation.map {
                    DonneeEtAutorisationViewModel(it.id, it.tppId, it.tppName, it.scope, formatDate(it.approvalDate),
                            formatDate(it.approvalExpiration))
                }
                // The second argument is whether the feature flipper reports the revocation flag
                // as hidden; the view receives it as isRevocationActive.
                view.showConsents(approvals, featureFlipper.isHidden(FeatureFlag.PARTAGE_CONSENTEMENTS_REVOCATION))
            }
            is ApprovalsResult.ApprovalsEmpty -> view.showConsentsEmptyState()
            is ApprovalsResult.ApprovalsFailure -> view.showEmptyState()
        }.exhaustive

    }

    fun checkRevocationFeature() {
        val featureFlag = FeatureFlag.PARTAGE_CONSENTEMENTS_REVOCATION
        // Enabled is checked first, so a flag that is both enabled and visible produces only
        // showRevocationEnabled. If neither check holds, the view is not called at all.
        when {
            featureFlipper.isEnabled(featureFlag) -> view.showRevocationEnabled()
            featureFlipper.isVisible(featureFlag) -> view.showRevocationFeature()
        }
    }

    fun showRevocationDialog() {
        view.showRevocationConfirmation()
    }

    /**
     * Each of these small methods calls the single view method shown, whatever its own name
     * suggests.
     */
    fun showRevocationFailed() {
        view.showRevocationSuccess()
    }

    fun showRevocationSuccess() {
        view.hideRevocationDialog()
    }

    fun showConfirmation() {
        view.showRevocationFailed()
    }

    fun showRevocationDetached() {
        view.showEmptyConsents()
    }

    /**
     * A null date gives null; any other date is formatted by the converter.
     */
    private fun formatDate(date: org.threeten.bp.LocalDate?): String? {
        return date?.let { localDateConverter.format(it) }
    }

    data class DonneeEtAutorisationViewModel(val id: String, val tppId: String, val tppName: String,
                                             val scope: String, val approvalDate: String?, val approvalExpiration: String?)

}
