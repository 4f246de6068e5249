/*
 * Adapts the interactor to OnlineReviewRunner, so that each execute runs one publishReviewUrl
 * pass.
 */
package fr.lorveto.comptes.android.common.onlinereview.infrastructure

import fr.lorveto.comptes.android.common.onlinereview.interactor.OnlineReviewInteractor

internal class OnlineReviewInteractorRunner(
    private val interactor: OnlineReviewInteractor,
): OnlineReviewRunner {

    override fun execute() {
        interactor.publishReviewUrl()
    }
}
