/*
 * Bridges content callbacks to the banner listener and to a countdown latch. The transformer
 * parses each result into a JsonCelebrusRopResponse, and a non-null result is logged and handed to
 * the listener. Call expectCallbacks first to create the latch; await then blocks until that many
 * callbacks have counted it down.
 */
package fr.lorveto.celebrus.rop.repository

import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.rop.interactor.BannerRepositoryListener
import timber.log.Timber

internal class ContentActionRepository(
        internal val interactorDelegate: BannerRepositoryListener,
        internal val transformer: RopResponseTransformer,
        internal val countDownLatchWrapper: CountDownLatchWrapper
) : CelebrusResponseCallback {

    override fun onContentResult(wrappedContentAction: WrappedContentAction) {
        transformer.readEntity(JsonCelebrusRopResponse::class.java, wrappedContentAction)?.let { jsonResponse ->
            Timber.d("action ${wrappedContentAction.content}")

            interactorDelegate.onBannerReceived(jsonResponse)
        }

        // This runs even when parsing returns null, so a response that cannot be read still
        // releases the wait.
        countDownLatchWrapper.countDown()
    }

    override fun expectCallbacks(count: Int) {
        countDownLatchWrapper.createLatch(count)
    }

    /**
     * An interrupt ends the wait early; the wrapper restores the thread's interrupt flag.
     */
    override fun await() {
        try {
            countDownLatchWrapper.awaitLatch()
        } catch (ignored: InterruptedException) {
        }
    }
}
