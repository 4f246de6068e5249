/*
 * Builds the interstitial repository pieces for a RefreshableView. The first is a response
 * callback made from the cache manager, display callback and transformer. The second is either a
 * mock repository reading JSON from preferences or a cached repository wrapping the live API. On
 * the live path, createRepository passes the callback it receives to WrappedCelebrusRepository, so
 * the result of createCachedRepository fits that argument.
 */
package fr.lorveto.celebrus.interstitial

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.interstitial.infrastructure.RefreshableView
import fr.lorveto.celebrus.interstitial.interactor.InterstitialDisplayCallback
import fr.lorveto.celebrus.interstitial.repository.CachedInterstitialRepository
import fr.lorveto.celebrus.interstitial.repository.CelebrusInterstitialResponse
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseCallback
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer
import fr.lorveto.celebrus.interstitial.repository.MockInterstitialRepository
import fr.lorveto.celebrus.repository.CelebrusResponseCallback
import fr.lorveto.celebrus.repository.CountDownLatchWrapper
import fr.lorveto.celebrus.repository.MockCelebrusRepository
import fr.lorveto.celebrus.repository.MockJsonPreferences
import fr.lorveto.celebrus.repository.WrappedCelebrusRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import java.util.concurrent.TimeUnit

class InterstitialModule(val view: RefreshableView) {

    fun createCachedRepository(cacheManager: CacheManager, interactorDelegate: InterstitialDisplayCallback, transformer: InterstitialResponseTransformer): CelebrusResponseCallback {
        // Each call gets its own latch wrapper, built with 20 and TimeUnit.SECONDS, so two
        // callbacks never share a countdown.
        val countDownLatch = CountDownLatchWrapper(20L, TimeUnit.SECONDS)
        return InterstitialResponseCallback(cacheManager, interactorDelegate, transformer, countDownLatch)
    }

    fun createRepository(isMocked: Boolean,
                                 celebrusWrapper: CelebrusApi,
                                 transformer: InterstitialResponseTransformer,
                                 celebrusMockJsonSharedPreferences: MockJsonPreferences,
                                 cacheManager: CacheManager,
                                 celebrusResponseCallback: CelebrusResponseCallback): InterstitialRepository {
        // When isMocked is true, the API, cache manager and callback arguments are ignored and
        // only the transformer and preferences are used. Otherwise the transformer and preferences
        // are ignored.
        return if (isMocked) {
            MockInterstitialRepository(MockCelebrusRepository(CelebrusInterstitialResponse::class.java, transformer, celebrusMockJsonSharedPreferences))
        } else {
            CachedInterstitialRepository(cacheManager, WrappedCelebrusRepository(celebrusWrapper, celebrusResponseCallback))
        }
    }

}
