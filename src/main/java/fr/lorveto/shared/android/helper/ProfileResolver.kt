/*
 * Maps the session profile segment to a label string resource, client and risk profile endpoints,
 * and feature availability. Each segment lookup catches SessionStore.SessionException and falls
 * back to the default label, the PART endpoint or false, so callers get a value even when the
 * session profile cannot be read. Client profile availability depends only on its feature flag.
 */
package fr.lorveto.shared.android.helper

import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class ProfileResolver(private val sessionRepository: SessionStore, private val featureFlipper: FeatureFlipper) {

    fun getProfileLabelRes(): Int {
        return try {
            if (sessionRepository.profile.segment.isBpf()) StringResources.PROFILE_LABEL_BPF else StringResources.PROFILE_LABEL
        } catch (e: SessionStore.SessionException) {
            StringResources.PROFILE_LABEL
        }
    }

    fun getClientProfile(): ServiceEndpoint {
        return try {
            // The when has no else branch, so adding a ProfileType forces this mapping to be
            // updated; BPF and BPF_E_PRIVATE share one endpoint.
            when (sessionRepository.profile.segment) {
                ProfileType.PART -> ServiceEndpoint.CLIENT_PROFILE_PART
                ProfileType.PRO -> ServiceEndpoint.CLIENT_PROFILE_PRO
                ProfileType.BPF,
                ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.CLIENT_PROFILE_BPF
            }
        } catch (e: SessionStore.SessionException) {
            ServiceEndpoint.CLIENT_PROFILE_PART
        }
    }

    fun getRiskProfile(): ServiceEndpoint {
        return try {
            when (sessionRepository.profile.segment) {
                ProfileType.PART -> ServiceEndpoint.RISK_PROFILE_PART
                ProfileType.PRO -> ServiceEndpoint.RISK_PROFILE_PRO
                ProfileType.BPF,
                ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.RISK_PROFILE_BPF
            }
        } catch (e: SessionStore.SessionException) {
            ServiceEndpoint.RISK_PROFILE_PART
        }
    }

    fun isRiskProfileEnabled(): Boolean {
        return try {
            // The risk profile is offered only to PART profiles and only when the RISK_PROFILE
            // flag is on; other segments get false without the flag being checked.
            when (sessionRepository.profile.segment) {
                ProfileType.PART -> featureFlipper.isEnabled(FeatureFlag.RISK_PROFILE)
                else -> false
            }
        } catch (e: SessionStore.SessionException) {
            false
        }
    }

    fun isClientProfileEnabled(): Boolean = featureFlipper.isEnabled(FeatureFlag.CLIENT_PROFILE)
}
