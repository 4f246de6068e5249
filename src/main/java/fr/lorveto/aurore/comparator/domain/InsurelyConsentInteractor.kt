/*
 * Groups the Insurely consent operations: reading the CGU and LSB consent texts, saving the
 * Insurely part consent, resolving two document URLs and checking the Insurely feature flag. Reads
 * and writes both pass the session's biometric flag to the repositories. Outcomes are reported as
 * values: a read failure gives null data, a write failure gives false, and a URL that raises
 * BnpNetworkException gives null.
 */
package fr.lorveto.aurore.comparator.domain

import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.ConsentType
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesResult
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.WriteResult
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class InsurelyConsentInteractor(
    private val featureFlipper: FeatureFlipper,
    private val urlHelper: EndPointResolver,
    private val writeRepository: PreferencesMarketingWriteRepository,
    private val readRepository: PreferencesMarketingRepository,
    private val sessionRepository: SessionStore
) {

    /**
     * Find consent [ConsentType] from a list of [PreferencesResult.Success]
     * @return the consent data if found, else null
     */
    fun findConsentText(
        marketingPreferences: PreferencesResult.Success,
        consentType: ConsentType
    ) =
        marketingPreferences.items.find { it.consentType == consentType }?.purposeAttribute?.additionalText16

    /**
     * Loads preferences once and searches that single Success result for both consent types. A
     * missing type only nulls its own field, so a null return here means the load itself failed.
     */
    fun getConsentData(): InsurelyConsentData? {
        return when (val result =
            readRepository.loadPreferences(sessionRepository.isBiometricEnabled)) {
            is PreferencesResult.Success ->
                InsurelyConsentData(
                    findConsentText(result, ConsentType.INSURELY_CGU),
                    findConsentText(result, ConsentType.INSURELY_LSB)
                )

            is PreferencesResult.Failure -> null
        }

    }

    /**
     * @return True if the save is a success, false otherwise
     */
    fun savePartConsent(): Boolean {
        // Always passes true with the fixed key insurely_part, along with the session's biometric
        // flag.
        val result = writeRepository.saveConsent(
            "insurely_part",
            true,
            sessionRepository.isBiometricEnabled
        )
        // Collapses the two WriteResult cases into a Boolean, dropping any failure detail.
        return when (result) {
            WriteResult.Success -> true
            WriteResult.Failure -> false
        }
    }

    /**
     * @return the uri related to [ServiceEndpoint.INSURELY_CGU_PDF_URL]
     */
    fun getCguPdfUrl() = try {
        // Only BnpNetworkException is caught, so any other exception from resolveUri reaches the
        // caller.
        urlHelper.resolveUri(ServiceEndpoint.INSURELY_CGU_PDF_URL).toString()
    } catch (exception: BnpNetworkException) {
        null
    }

    /**
     * @return the uri related to [ServiceEndpoint.GDPR_NOTICE_URL]
     */
    fun getGdprNoticeUrl() = try {
        // Same pattern as the CGU URL: a BnpNetworkException becomes null instead of a string.
        urlHelper.resolveUri(ServiceEndpoint.GDPR_NOTICE_URL).toString()
    } catch (exception: BnpNetworkException) {
        null
    }

    /**
     * @return True if the feature [FeatureFlag.INSURELY] is enabled
     */
    fun isInsurelyEnabled() = featureFlipper.isEnabled(FeatureFlag.INSURELY)

    companion object {}
}
