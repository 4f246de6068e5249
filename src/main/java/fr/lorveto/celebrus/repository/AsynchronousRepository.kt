/*
 * Contract shared by the live and mock Celebrus repositories: fetch a banner for a list of
 * interaction points, report display and clicks, and unregister points; results reach a
 * ResponseListener, and the banner it receives may be null.
 */
package fr.lorveto.celebrus.repository

import fr.lorveto.celebrus.CelebrusContent
import fr.lorveto.celebrus.WrappedContentAction

interface AsynchronousRepository<BannerResponse> {

    fun unregisterInteractionPoints(interactionPoints: List<String>, index: Int)

    fun notifyBannerShown(trackingContent: WrappedContentAction)

    fun fetchBanner(interactionPoints: List<String>, takeLast: Int, listener: ResponseListener<BannerResponse>)

    fun onBannerClicked(interactionPoints: List<String>, celebrusContent: CelebrusContent, message: String)

    interface ResponseListener<BannerResponse> {

        fun onBannerReceived(banner: BannerResponse?)
    }

}
