/*
 * Runs the categorisation consent use cases. Loading reads all marketing preferences, picks the
 * categorisation item, stores it in readItem for later display and reports it or its absence to
 * the presenter. Updating writes the consent and reports success or failure. Both paths pass the
 * session's isBiometricEnabled flag as the pro-segment flag.
 */
package fr.lorveto.profile.categorisationdata.interactor

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentStatus
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.PreferencesMarketingReadItem
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.WriteResult
import fr.lorveto.profile.categorisationdata.InMemoryCategorisationDataReadItem
import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataPresenter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.session.SessionStore

class CategorisationDataInteractor(
        private val sessionRepository: SessionStore,
        private val readRepository: PreferencesMarketingRepository,
        private val writeRepository: PreferencesMarketingWriteRepository,
        private val presenter: CategorisationDataPresenter,
        private val readItem: InMemoryCategorisationDataReadItem
) {
    fun loadCategorisation() {
        // A Failure leaves readItem untouched, so an item stored by an earlier load survives a
        // failed reload.
        when (val result = readRepository.loadPreferences(isPro = sessionRepository.isBiometricEnabled)) {
            is PreferencesResult.Success -> presentCategorisation(result.items)
            is PreferencesResult.Failure -> presenter.onReadFailure()
        }
    }

    private fun presentCategorisation(items: List<PreferencesMarketingReadItem>) {
        // Only the first item that is CATEGORISATION_OFFERS and has a data purpose counts. For
        // example, given [other type, categorisation without purpose, categorisation with
        // purpose], the third is chosen.
        val item = items.firstOrNull { it.consentType == ConsentType.CATEGORISATION_OFFERS && it.hasDataPurpose}
        if (item != null){
            readItem.categorisationData = item
            presenter.showOffer(
                isActivated = item.status == ConsentStatus.ACTIVE,
                additionalTexts = item.purposeAttribute
            )
        } else {
            // readItem is not cleared here, so an item from an earlier load stays available for
            // display.
            presenter.onNoCategorisation()
        }
    }

    fun updateCategorisation(isEnabled: Boolean) = when (
        writeRepository.saveConsent(
            purposeName = CATEGORISATION_CONSENT_ID,
            isEnabled = isEnabled,
            isSegmentPro = sessionRepository.isBiometricEnabled
        )
    ) {
        // Success echoes the requested state rather than a re-read one, and readItem is not
        // updated by a write.
        WriteResult.Success -> presenter.onUpdateSuccess(isEnabled)
        WriteResult.Failure -> presenter.onUpdateFailure()
    }.exhaustive

    @Suppress("PrivatePropertyName")
    companion object {
        internal const val CATEGORISATION_CONSENT_ID ="profilage_standard_part"
    }
}
