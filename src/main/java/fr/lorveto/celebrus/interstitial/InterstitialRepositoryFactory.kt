/*
 * Internal factory with the same two builders as InterstitialModule, except that the response
 * callback reports to an ImagePreloadCallback. The class holds no state, so one instance can build
 * any number of repositories. The callback returned by createCachedRepository is the kind
 * createRepository takes for its live branch.
 */
package fr.lorveto.celebrus.interstitial

import fr.lorveto.celebrus.CelebrusApi
import fr.lorveto.celebrus.interstitial.interactor.ImagePreloadCallback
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

internal class InterstitialRepositoryFactory {

    fun createCachedRepository(cacheManager: CacheManager, interactorDelegate: ImagePreloadCallback, transformer: InterstitialResponseTransformer): CelebrusResponseCallback {
        // A new wrapper per call, built with 20 and TimeUnit.SECONDS, keeps each callback's
        // countdown separate.
        val countDownLatch = CountDownLatchWrapper(20L, TimeUnit.SECONDS)
        return InterstitialResponseCallback(cacheManager, interactorDelegate, transformer, countDownLatch)
    }

    fun createRepository(isMocked: Boolean,
                                 celebrusWrapper: CelebrusApi,
                                 transformer: InterstitialResponseTransformer,
                                 celebrusMockJsonSharedPreferences: MockJsonPreferences,
                                 cacheManager: CacheManager,
                                 celebrusResponseCallback: CelebrusResponseCallback): InterstitialRepository {
        // The mock branch uses only the transformer and preferences. The live branch uses only the
        // API, cache manager and callback.
        return if (isMocked) {
            MockInterstitialRepository(MockCelebrusRepository(CelebrusInterstitialResponse::class.java, transformer, celebrusMockJsonSharedPreferences))
        } else {
            CachedInterstitialRepository(cacheManager, WrappedCelebrusRepository(celebrusWrapper, celebrusResponseCallback))
        }
    }

}
