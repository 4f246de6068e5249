/*
 * Reloads preferences from the repository on every selection, looks up the chosen purpose name and
 * passes the match or an error to the presenter. openPdf hands the GDPR notice URI straight to the
 * presenter.
 */
package fr.lorveto.onetrust.preferencemarketing.additionalinformations.interactor

import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsPresenter
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.shared.android.helper.LegalUrlProvider
import fr.lorveto.shared.session.SessionStore

class AdditionalInformationsInteractor(
    private val sessionRepository: SessionStore,
    private val readRepository: PreferencesMarketingRepository,
    private val presenter: AdditionalInformationsPresenter,
    private val pdfHelper: LegalUrlProvider,
) {
    fun selectPurpose(purposeName: String) {
        val preferencesResponse = readRepository.loadPreferences(sessionRepository.isBiometricEnabled)
        if (preferencesResponse is PreferencesResult.Success) {
            // find keeps the first item with that purpose name. showError runs only when nothing
            // matches, because showPreference returns Unit and never gives the elvis a null.
            preferencesResponse.items.find { it.purposeName == purposeName }
                ?.let { presenter.showPreference(it) } ?: presenter.showError()
        } else {
            presenter.showError()
        }
    }
    fun openPdf() {
        presenter.showPdf(pdfHelper.getGdprNoticeUri())
    }
}
