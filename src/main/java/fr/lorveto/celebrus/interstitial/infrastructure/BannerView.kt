/*
 * Receives a finished interstitial view model to render, and the banner presenter is the one that
 * calls it.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

interface BannerView {

    fun display(viewModel: InterstitialViewModel)

}
