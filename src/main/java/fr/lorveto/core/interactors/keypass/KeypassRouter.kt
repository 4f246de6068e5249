/*
 * Chooses which keypass screen to show: unavailable when the versioning interactor reports no
 * URLs, otherwise new or old depending on the NEW_KEYPASS_2022 feature flag.
 */
package fr.lorveto.core.interactors.keypass

import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class KeypassRouter(
    val interactor: VersioningInteractor,
    val presenter: KeypassPresenter,
    val featureFlipper: FeatureFlipper
) {
    fun routeKeypass() {
        // The URL check comes first, so the feature flag is never read when no versioning URLs
        // exist.
        if (interactor.hasVersioningUrls()) {
            if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                presenter.showNewKeypass()
            } else {
                presenter.showOldKeypass()
            }
        } else {
            presenter.showUnavailable()
        }
    }
}
