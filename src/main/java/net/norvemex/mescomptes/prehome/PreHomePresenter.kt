package net.norvemex.mescomptes.prehome

import fr.lorveto.android.common.prehome.PrehomePresenter
import fr.lorveto.android.common.prehome.PrehomeView
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * The anonymous pre-home's presenter (declared nowhere; written from its callers, PrehomeComponent and
 * PreHomeFragment): onStart shows the standard or the "become a client" home by the BECOME_CLIENT flag
 * (PrehomePresenter); onStop is what the fragment calls when its become-client button is pressed, and it
 * has the view open the become-client page (PreHomeFragment.hideLoader).
 */
class PreHomePresenter(
    featureFlipper: FeatureFlipper,
    view: PrehomeView
) : PrehomePresenter(featureFlipper, view) {

    override fun onStop() {
        view.hideLoader()
    }
}
