/*
 * Passes Celebrus content callbacks on to the slideshow delegate and lets a caller block until an
 * expected number of results have arrived. expectCallbacks must run first so the latch exists with
 * the right count. Each onContentResult then maps the content to a Banner, forwards it and counts
 * down.
 */
package fr.lorveto.celebrus.slideshow.repository

import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.interactor.SlideshowInteractorDelegate
import timber.log.Timber

internal class SlideshowResponseWaiter(
    val interactorDelegate: SlideshowInteractorDelegate,
    val transformer: SlideshowResponseMapper,
    val countDownLatchWrapper: CountDownLatchWrapper,
) : CelebrusResponseCallback {
    override fun expectCallbacks(numberOfCallbacks: Int) {
        countDownLatchWrapper.createLatch(numberOfCallbacks)
    }

    override fun await() {
        try {
            countDownLatchWrapper.awaitLatch()
        } catch (e: InterruptedException) {
            Timber.d("InterruptedException")
            // On interruption the delegate gets null, which it ignores, so the wait ends without
            // adding a banner.
            interactorDelegate.onBannerReceived(null)
        }
    }

    override fun onContentResult(wrappedContentAction: WrappedContentAction) {
        val bannerModel: Banner? = transformer.readEntity(CelebrusSlideshowResponse::class.java, wrappedContentAction)

        Timber.d("action ${wrappedContentAction.content}")
        interactorDelegate.onBannerReceived(bannerModel)

        // Counting down only after forwarding means await returns once the delegate has handled
        // the last result.
        countDownLatchWrapper.countDown()
    }
}
