/*
 * Forwards click and tracking events to the interstitial interactor. trackClick first turns the
 * clicked view into content through the content mapper, then sends that content with the
 * interaction point and message. clear calls showPendingContent, and trackContent passes the
 * wrapped action on unchanged.
 */
package fr.lorveto.celebrus.interstitial.infrastructure

import android.view.View
import fr.lorveto.celebrus.CelebrusContentMapper
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.interstitial.interactor.InterstitialController

class InterstitialClickController(private val interactor: InterstitialController, private val celebrusContentParser: CelebrusContentMapper) {

    fun trackClick(clickedView: View, interactionPoint: String, message: String) {
        interactor.sendContentEvent(celebrusContentParser.buildContent(clickedView), interactionPoint, message)
    }

    fun clear() {
        interactor.showPendingContent()
    }

    fun trackContent(trackingContent: WrappedContentAction) {
        interactor.trackContent(trackingContent)
    }
}
