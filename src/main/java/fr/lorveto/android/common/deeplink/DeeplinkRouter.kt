/*
 * Contract for routing intents and handling app launches. DeeplinkHandler implements all of it
 * except routeDefault and checkReferrer, which its subclasses must supply.
 */
package fr.lorveto.android.common.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import fr.lorveto.shared.entity.user.ProfileType

interface DeeplinkRouter {

    fun routeWithLogoutCheck(intent: Intent)

    fun routeWithSegments(intent: Intent, vararg segmentList: ProfileType)

    fun routeDefault(intent: Intent)

    fun routeIntent(intent: Intent)

    fun checkReferrer(referrer: String?): Boolean

    fun handleLaunch(context: Context, bundle: Bundle?, uri: Uri?)
}
