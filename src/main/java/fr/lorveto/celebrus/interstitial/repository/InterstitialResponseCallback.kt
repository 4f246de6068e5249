/*
 * Receives Celebrus content results for interstitial requests, turns each into a banner through
 * the transformer, caches it and forwards it to the listener. expectCallbacks creates a latch with
 * one count per expected result, each result counts it down, and await blocks the requesting
 * thread on it. expectCallbacks must therefore run before any result arrives or await is called.
 */
package fr.lorveto.celebrus.interstitial.repository

import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.repository.JsonResponseTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import timber.log.Timber

class InterstitialResponseCallback(val cacheManager: CacheManager, val interactorDelegate: AsynchronousRepository.ResponseListener<CelebrusInterstitialBanner>, val transformer: JsonResponseTransformer<CelebrusInterstitialResponse, CelebrusInterstitialBanner>, val countDownLatchWrapper: CountDownLatchWrapper) : CelebrusResponseCallback {

    override fun await() {
        try {
            // Interruption is logged and the interrupt flag restored (by the wrapper); the caller
            // then continues as if the wait had ended.
            countDownLatchWrapper.awaitLatch()
        } catch (ie: InterruptedException) {
            Timber.d("InterruptedException")
        }
    }

    override fun onContentResult(wrappedContentAction: WrappedContentAction) {
        val banner = transformer.readEntity(CelebrusInterstitialResponse::class.java, wrappedContentAction)
        // A result whose content is missing or fails to parse is neither cached nor forwarded;
        // with several results, each later banner overwrites the earlier one in the cache.
        if (banner != null) {
            cacheManager.put(CACHE_NAME, banner)
            interactorDelegate.onBannerReceived(banner)
        }
        Timber.d("action " + wrappedContentAction.content)
        // Counted down even when no banner was produced, so a failed result still shortens the
        // wait instead of leaving it to the timeout.
        countDownLatchWrapper.countDown()
    }

    override fun expectCallbacks(maxCallbackCount: Int) {
        countDownLatchWrapper.createLatch(maxCallbackCount)
    }

    companion object {
        val CACHE_NAME = "INTERSTITIAL_BANNER"
    }
}
