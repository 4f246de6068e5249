/*
 * Reads the RAPPEL_A_CHAUD feature flag and resolves the GDPR notice endpoint to a string. A
 * NetworkException during resolution yields null instead of being thrown.
 */
package fr.lorveto.personalloan.advisorcallconsent.interactor

import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException

class AdvisorCallConsentInteractor(
    private val featureFlipper: FeatureFlipper,
    private val urlHelper: EndPointResolver
) {

    fun isCallReminderEnabled() = featureFlipper.isEnabled(FeatureFlag.RAPPEL_A_CHAUD)

    fun getGdprNoticeUrl() = try {
        urlHelper.resolveUri(ServiceEndpoint.GDPR_NOTICE_URL).toString()
    } catch (e: NetworkException) {
        null
    }
}
