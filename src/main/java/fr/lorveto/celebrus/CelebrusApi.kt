/*
 * Declares the Celebrus tracking operations that CelebrusManager implements: starting and stopping
 * the SDK, recording views, screens and controls, turning automatic tracking on or off for an
 * activity, and fetching banners whose clicks and actions are reported back.
 */
package fr.lorveto.celebrus

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

interface CelebrusApi {
    fun initialize(context: Context)

    fun trackView(view: View)

    fun trackTextView(view: TextView)

    fun trackControl(controlName: String, stringToSend: String, resourceId: Int)

    fun trackScreen(value: String)

    fun enableAutoTracking(activity: FragmentActivity)

    fun disableAutoTracking(activity: FragmentActivity)

    fun sendContentClick(
        interactionPoints: List<String?>,
        celebrusContent: CelebrusContent,
        message: String
    )

    fun sendContentAction(contentAction: WrappedContentAction)

    /**
     * Banners are keyed by the interaction-point list, and id lets the same caller later drop its
     * listener through unregisterCallback.
     */
    fun requestBanner(
        interactionPoints: List<String?>,
        id: Int, resultListener: ContentResultListener
    )

    fun unregisterCallback(interactionPoints: List<String?>, id: Int)

    fun stop()
}
