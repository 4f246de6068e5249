/*
 * On each onStart, reads the BECOME_CLIENT feature flag and tells the view to show exactly one
 * home: the become-client home when the flag is enabled, otherwise the standard home.
 */
package fr.lorveto.android.common.prehome

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

abstract class PrehomePresenter(
		val featureFlipper: FeatureFlipper,
		val view: PrehomeView) : PrehomeListener {

	override fun onStart() {
		val isBecomeClientFlowActivated = featureFlipper.isEnabled(FeatureFlag.BECOME_CLIENT)
		if (isBecomeClientFlowActivated) {
			view.showBecomeClientHome()
		} else if (!isBecomeClientFlowActivated) {
			view.showStandardHome()
		}
	}
}
