/*
 * Forwards a review endpoint unchanged to the view, which opens it as a URL.
 */
package fr.lorveto.comptes.android.common.onlinereview.infrastructure

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class OnlineReviewLauncher(
    private val view: OnlineReviewView
) {

    fun openReview(url: ServiceEndpoint) {
        view.openUrl(url)
    }
}
