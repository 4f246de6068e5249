/*
 * Single-method callback taking the multi-profile activity. onCreate calls a method of this name
 * on its built component.
 */
package net.norvemex.mescomptes.celebrus.interstitial

internal interface CelebrusInterstitialMultiProfileListener {
    fun onMultiProfileActivityReady(activity: CelebrusInterstitialMultiProfileActivity)
}
