/*
 * Bridges repository callbacks to the delegate and lets a caller block until the expected results
 * arrive. expectCallbacks must run first to size the latch; each content result is then mapped,
 * forwarded and counted down.
 */
package fr.lorveto.celebrus.slideshow.hubproduct.repository

import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.slideshow.hubproduct.interactor.InteractorDelegate
import fr.lorveto.celebrus.slideshow.repository.CelebrusSlideshowResponse
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper
import timber.log.Timber

class HubProductResponseHandler(
        private val interactorDelegate: InteractorDelegate,
        private val transformer: SlideshowResponseMapper,
        private val countDownLatchWrapper: CountDownLatchWrapper) : CelebrusResponseCallback {

    override fun await() {
        try {
            // Blocks until countDown has run as many times as expectCallbacks asked for, for
            // example two results for a latch of two.
            countDownLatchWrapper.awaitLatch()
        } catch (e: InterruptedException) {
            Timber.d("InterruptedException")
            // The delegate ignores null, so an interrupted wait ends without passing anything on
            // to the presenter.
            interactorDelegate.onBannerReceived(null)
        }
    }

    override fun onContentResult(wrappedContentAction: WrappedContentAction) {

        val slideshowResponse =  transformer.readEntity(CelebrusSlideshowResponse::class.java, wrappedContentAction)
        Timber.d("action ${wrappedContentAction.content}")
        interactorDelegate.onBannerReceived(slideshowResponse)
        // Counting down after forwarding means await returns only once the delegate has received
        // this result.
        countDownLatchWrapper.countDown()
    }

    override fun expectCallbacks(i: Int) {
        countDownLatchWrapper.createLatch(i)
    }

}
