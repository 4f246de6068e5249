/*
 * Maps Celebrus content results to banners and passes each one to the delegate, with a latch
 * tracking the expected callbacks. expectCallbacks creates the latch that await waits on, so it
 * must be called first. Each onContentResult counts the latch down once.
 */
package fr.lorveto.celebrus.udc.repository

import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.udc.interactor.UdcInteractorDelegate
import timber.log.Timber

/**
 * Repository of banner.
 */
class UdcContentRepository(private val interactorDelegate: UdcInteractorDelegate, private val transformer: CelebrusUdcMapper, private val countDownLatchWrapper: CountDownLatchWrapper) : CelebrusResponseCallback {

    override fun await() {
        try {
            countDownLatchWrapper.awaitLatch()
        } catch (exception: InterruptedException) {
            Timber.d("InterruptedException")
            // If interrupted, the delegate gets null and ignores it, so no banner is added.
            interactorDelegate.onBannerReceived(null)
        }
    }

    override fun expectCallbacks(count: Int) {
        countDownLatchWrapper.createLatch(count)
    }

    override fun onContentResult(wrappedContentAction: WrappedContentAction) {
        val result = transformer.readEntity(CelebrusUdcResponse::class.java, wrappedContentAction)
        Timber.d("action" + " " + wrappedContentAction.content)
        interactorDelegate.onBannerReceived(result)
        // The latch is counted down only after the result is delivered, so await returns after the
        // delegate has seen it.
        countDownLatchWrapper.countDown()
    }

}
