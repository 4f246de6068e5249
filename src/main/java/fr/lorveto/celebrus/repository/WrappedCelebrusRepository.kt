/*
 * Live repository that forwards each call to the Celebrus API and makes fetchBanner block: it arms
 * the callback for one result per interaction point, issues the request, then waits on the
 * callback.
 */
package fr.lorveto.celebrus.repository

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction

class WrappedCelebrusRepository<BannerResponse>(private val celebrusWrapper: CelebrusApi, private val celebrusResponseCallback: CelebrusResponseCallback) : AsynchronousRepository<BannerResponse> {

    override fun fetchBanner(interactionPoints: List<String>, takeLast: Int, listener: AsynchronousRepository.ResponseListener<BannerResponse>) {
        // Must precede requestBanner so that results arriving immediately count down the new
        // latch; an empty list creates a zero-count latch, and await returns at once.
        celebrusResponseCallback.expectCallbacks(interactionPoints.size)
        celebrusWrapper.requestBanner(interactionPoints, takeLast, celebrusResponseCallback)
        // Blocks until every interaction point has answered or the latch times out
        celebrusResponseCallback.await()
    }

    override fun onBannerClicked(interactionPoints: List<String>, celebrusContent: CelebrusContent, message: String) {
        celebrusWrapper.sendContentClick(interactionPoints, celebrusContent, message)
    }

    override fun notifyBannerShown(trackingContent: WrappedContentAction) {
        celebrusWrapper.sendContentAction(trackingContent)
    }

    override fun unregisterInteractionPoints(interactionPoints: List<String>, takeLast: Int) {
        celebrusWrapper.unregisterCallback(interactionPoints, takeLast);
    }
}
