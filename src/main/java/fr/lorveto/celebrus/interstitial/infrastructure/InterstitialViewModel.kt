/*
 * Holds display-ready interstitial fields, each one nullable so that absent banner data can pass
 * straight through. Because it is a data class, equality, hashing and copy cover all twelve
 * properties.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

import fr.lorveto.celebrus.WrappedContentAction

data class InterstitialViewModel(
        val message: String?,
        val image: String?,
        val pill: String?,
        val pillBackgroundColor: String?,
        val header: String?,
        val description: String?,
        val primaryCallToAction: String?,
        val primaryCallToActionUrl: String?,
        val secondaryCallToAction: String?,
        val backgroundColor: String?,
        val primaryDynamicParam: String?,
        val trackingContent: WrappedContentAction?
) {

    /**
     * Prints every property in declaration order under the label CelebrusInterstitialViewModel
     * rather than the class name.
     */
    override fun toString() = "CelebrusInterstitialViewModel(message=$message, image=$image, pill=$pill, pillBackgroundColor=$pillBackgroundColor, header=$header, description=$description, primaryCallToAction=$primaryCallToAction, primaryCallToActionUrl=$primaryCallToActionUrl, secondaryCallToAction=$secondaryCallToAction, backgroundColor=$backgroundColor, primaryDynamicParam=$primaryDynamicParam, trackingContent=$trackingContent)"


}
