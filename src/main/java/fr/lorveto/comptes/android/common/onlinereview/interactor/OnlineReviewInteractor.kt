/*
 * Decides whether to show the online review and which page to open. publishReviewUrl first checks
 * the feature flag and the session. Only then does it ask the repository, over the network,
 * whether the review should be displayed. When both agree, it passes the chosen endpoint to the
 * launcher.
 */
package fr.lorveto.comptes.android.common.onlinereview.interactor

import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewLauncher
import fr.lorveto.comptes.android.common.onlinereview.repository.OnlineReviewRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

internal class OnlineReviewInteractor(
    private val presenter: OnlineReviewLauncher,
    private val sessionRepository: SessionStore,
    private val repository: OnlineReviewRepository,
    private val featureFlipper: FeatureFlipper,
) {
    fun publishReviewUrl() {
        // The && short-circuits, so the repository's request is never sent when the feature is off
        // or the profile does not qualify.
        if (isOnlineReviewEnabled() && repository.isReviewDisplayed()) {
            presenter.openReview(selectReviewUrl())
        }
    }

    /**
     * True when the flag is on and there is either a PART segment or an expired session. For
     * example, an expired session passes whatever its segment is.
     */
    private fun isOnlineReviewEnabled() =
        featureFlipper.isEnabled(FeatureFlag.ONLINE_REVIEWS) &&
                (sessionRepository.segment == ProfileType.PART || sessionRepository.isExpired)

    /**
     * Expiry takes priority: an expired session gets the BPF URL, and every other eligible session
     * gets the PART URL.
     */
    private fun selectReviewUrl() = when {
        sessionRepository.isExpired -> ServiceEndpoint.URL_ONLINE_REVIEWS_BPF
        else -> ServiceEndpoint.URL_ONLINE_REVIEWS_PART
    }
}
