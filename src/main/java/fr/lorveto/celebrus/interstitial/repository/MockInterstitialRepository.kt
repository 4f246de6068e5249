/*
 * Interstitial repository for mock mode: every read of the pending banner rebuilds it from the
 * stored mock JSON, and all other calls go to the mock repository.
 */
package fr.lorveto.celebrus.interstitial.repository

import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner
import fr.lorveto.celebrus.repository.AsynchronousRepository
import fr.lorveto.celebrus.repository.MockCelebrusRepository

class MockInterstitialRepository(private val mockAsynchronousRepository: MockCelebrusRepository<CelebrusInterstitialResponse, CelebrusInterstitialBanner>) : InterstitialRepository, AsynchronousRepository<CelebrusInterstitialBanner> by mockAsynchronousRepository {

    /**
     * Nothing is cached, so the same banner returns on every read until the mock JSON changes.
     */
    override val pendingInterstitial: CelebrusInterstitialBanner?
        get() = mockAsynchronousRepository.loadMockBanner()

    override fun clear() {
        // Mock banners are not cached, nothing to clear
    }

}
