/*
 * Holds the AnchorView of an interstitial screen, exposed as view.
 */
package fr.lorveto.celebrus.interstitial

import fr.lorveto.celebrus.interstitial.infrastructure.AnchorView

class InterstitialScreenViewHolder(
        val view: AnchorView
)
