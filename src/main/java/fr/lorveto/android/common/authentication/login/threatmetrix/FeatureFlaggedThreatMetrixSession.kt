/*
 * Forwards session calls to ThreatMetrixWrapper only while FeatureFlag.THREATMETRIX is enabled;
 * with the flag off, both calls do nothing. The flag is read on every call, so start and end are
 * gated independently.
 */
package fr.lorveto.android.common.authentication.login.threatmetrix

import fr.lorveto.android.common.authentication.login.ThreatMetrixWrapper
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class FeatureFlaggedThreatMetrixSession(
    private val wrapper: ThreatMetrixWrapper,
    private val featureFlipper: FeatureFlipper
) : ThreatMetrixSession {
    override fun startSession(orgId: String) {
        if (featureFlipper.isEnabled(FeatureFlag.THREATMETRIX)) {
            // The orgId argument is what becomes the wrapper's session id.
            wrapper.setSessionId(orgId)
        }
    }

    override fun endSession() {
        if (featureFlipper.isEnabled(FeatureFlag.THREATMETRIX)) {
            wrapper.clearSession()
        }
    }
}
