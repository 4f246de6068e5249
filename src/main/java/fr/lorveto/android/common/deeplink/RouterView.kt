/*
 * Navigation and display operations that a host screen implements for deep-link routing.
 * DeeplinkHandler calls the routing methods and computes each back flag as true when no versioning
 * URLs exist.
 */
package fr.lorveto.android.common.deeplink

import android.content.Intent
import fr.lorveto.shared.entity.user.ProfileType
import java.util.ArrayList

interface RouterView {

    fun navigateBack()

    fun showDefaultScreen()

    fun showHomeScreen()

    fun showMessage(message: String)

    fun showNotificationDialog(title: Int, message: String)

    fun showSplash()

    fun showWarning(message: String)

    fun showWelcome()

    fun refreshScreen()

    fun routeToSettings(intent: Intent)

    fun routeToPortal(intent: Intent)

    fun routeWithSegmentsAndBack(intent: Intent, segments: ArrayList<ProfileType>, back: Boolean)

    fun routeWithSegmentsOnly(intent: Intent, segments: ArrayList<ProfileType>)

    fun routeWithVersionCheck(intent: Intent, back: Boolean)

    fun routeWithIntent(intent: Intent)
}
