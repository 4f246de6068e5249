/*
 * Immutable value describing an interstitial banner: message, colours, image, pill, header,
 * description, two call-to-action labels, one call-to-action URL and a dynamic parameter. It also
 * carries the content action it came from, for tracking.
 */
package fr.lorveto.celebrus.interstitial.domain

import fr.lorveto.celebrus.WrappedContentAction

data class CelebrusInterstitialBanner(val message: String?,
                              val backgroundColor: String?,
                              val image: String?,
                              val pill: String?,
                              val pillBackgroundColor: String?,
                              val header: String?,
                              val description: String?,
                              val primaryCallToAction: String?,
                              val primaryCallToActionUrl: String?,
                              val secondaryCallToAction: String?,
                              val primaryDynamicParameter: String?,
                              val trackingContent: WrappedContentAction?)
