/*
 * Gates the instant transfer option on the OPTION_INSTANT_TRANSFER feature flag and reports the
 * outcome to AccessView.
 */
package fr.lorveto.android.common.profile.instanttransfer.access

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class InstantTransferAccessChecker(private val view: AccessView,
                                   private val featureFlipper: FeatureFlipper,
                                   private val baseErrorPresenter: ErrorPresenter) : AccessChecker {

    override fun checkAccess() {
        // A disabled flag yields an error model built from a FeatureDisabledException; otherwise
        // onAccessGranted is called, so each call triggers exactly one of the two.
        if (featureFlipper.isDisabled(FeatureFlag.OPTION_INSTANT_TRANSFER)) {
            view.showError(baseErrorPresenter.toDisplayModel(FeatureDisabledException()))
        } else {
            view.onAccessGranted()
        }
    }

    override fun isEnabled(): Boolean {
        // This tests hidden rather than disabled, so a flag that is disabled but not hidden passes
        // this check and then fails checkAccess.
        return featureFlipper.isHidden(FeatureFlag.OPTION_INSTANT_TRANSFER).not()
    }
}
