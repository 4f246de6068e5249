/*
 * This is the consent screen contract the presenter drives. It covers loading, the consent list
 * with its revocation flag, two distinct empty states and the revocation dialog steps.
 */
package fr.lorveto.aggregation.infrastructure.android.donneesetautorisations

interface DonneesEtAutorisationsView {
    fun showEmptyState()
    /**
     * isRevocationActive receives the result of the presenter's isHidden check on the revocation
     * feature flag.
     */
    fun showConsents(consents: List<DonneesEtAutorisationsPresenter.DonneeEtAutorisationViewModel>, isRevocationActive: Boolean)
    fun showLoading()
    fun showRevocationFeature()
    fun showConsentsEmptyState()
    fun showConsentsFailure()
    fun showRevocationEnabled()
    fun showLoadingIndicator()
    fun showRevocationSuccess()
    fun showRevocationFailed()
    fun hideRevocationDialog()
    fun showRevocationConfirmation()
    fun showEmptyConsents()
}
