/*
 * Holds the BannerView of an interstitial banner, exposed as view.
 */
package fr.lorveto.celebrus.interstitial

import fr.lorveto.celebrus.interstitial.infrastructure.BannerView

class InterstitialBannerViewHolder(
        val view: BannerView
)
