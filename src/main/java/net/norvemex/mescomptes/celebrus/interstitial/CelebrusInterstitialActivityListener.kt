/*
 * Single-method callback that receives a CelebrusInterstitialActivity instance.
 */
package net.norvemex.mescomptes.celebrus.interstitial

interface CelebrusInterstitialActivityListener {
    fun onInterstitialActivityReady(activity: CelebrusInterstitialActivity)
}
