/*
 * Maps three banner actions onto the transfer interstitial interactor: show passes the transfer
 * type on, dismiss calls showPendingInterstitial, and reset calls dismissTransferInterstitial.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

import fr.lorveto.celebrus.interstitial.interactor.TransferInterstitialInteractor

class InterstitialBannerController(private val interactor: TransferInterstitialInteractor) {

    fun show(interstitialBanner: TransferType) = interactor.showTransferInterstitial(interstitialBanner)
    fun dismiss() = interactor.showPendingInterstitial()
    fun reset() = interactor.dismissTransferInterstitial()

}
