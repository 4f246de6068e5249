/*
 * Reads the interstitial banner from the cache under the key that InterstitialResponseCallback
 * writes, and delegates fetching and click and display reporting to the wrapped asynchronous
 * repository.
 */
package fr.lorveto.celebrus.interstitial.repository

import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.shared.android.network.cache.CacheManager

class CachedInterstitialRepository(val cacheManager: CacheManager, val asynchronousCelebrusRepository: AsynchronousRepository<CelebrusInterstitialBanner>) : InterstitialRepository, AsynchronousRepository<CelebrusInterstitialBanner> by asynchronousCelebrusRepository {

    override val pendingInterstitial: CelebrusInterstitialBanner?
        get() = try {
            // Any CacheManager.CacheException is reported as no pending banner.
            cacheManager.get(CACHE_NAME) as CelebrusInterstitialBanner?
        } catch (ex: CacheManager.CacheException) {
            null
        }

    override fun clear() {
        cacheManager.remove(CACHE_NAME)
    }

    companion object {
        /**
         * Must stay equal to InterstitialResponseCallback.CACHE_NAME, or cached banners are never
         * found.
         */
        private val CACHE_NAME = "INTERSTITIAL_BANNER"
    }
}
