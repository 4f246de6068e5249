/*
 * Banner repository contract. It adds a pending banner, null when none is held, and a clear
 * operation.
 */
package fr.lorveto.celebrus.interstitial.repository

import fr.lorveto.celebrus.interstitial.domain.CelebrusInterstitialBanner
import fr.lorveto.celebrus.repository.AsynchronousRepository

interface InterstitialRepository : AsynchronousRepository<CelebrusInterstitialBanner> {
	fun clear()

	val pendingInterstitial : CelebrusInterstitialBanner?
}
