/*
 * Routes intents and launch data according to session state. The routing methods check
 * isPhoneVerified and whether versioning URLs exist, then hand navigation to a RouterView.
 * handleLaunch chooses between a notification bundle, a deep-link Uri and the default screen.
 * Subclasses provide handleUri, showNotification, and DeeplinkRouter's routeDefault and
 * checkReferrer, and can dispatch links with the Uri helpers and whenFeatureEnabled.
 */
package fr.lorveto.android.common.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import fr.lorveto.core.interactors.LogoutInteractor
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

abstract class DeeplinkHandler(
    private val versioningInteractor: VersioningInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val routerView: RouterView,
    val sessionRepository: SessionStore,
    val featureFlipper: FeatureFlipper
) : DeeplinkRouter {


    /**
     * When the phone is unverified, the back flag is true only if there are no versioning URLs.
     * The vararg is copied into an ArrayList because RouterView takes that type.
     */
    override fun routeWithSegments(intent: Intent, vararg segmentList: ProfileType) {
        if (!sessionRepository.isPhoneVerified) {
            routerView.routeWithSegmentsAndBack(
                intent,
                ArrayList(segmentList.toList()),
                !versioningInteractor.hasVersioningUrls()
            )
        } else {
            routerView.routeWithSegmentsOnly(intent, ArrayList(segmentList.toList()))
        }
    }

    /**
     * Logout runs only for a verified phone. A NetworkException falls back to clearing local data,
     * so routing still happens, but any other exception escapes before routeWithIntent is reached.
     */
    override fun routeWithLogoutCheck(intent: Intent) {
        if (sessionRepository.isPhoneVerified) {
            try {
                logoutInteractor.logout()
            } catch (exception: NetworkException) {
                logoutInteractor.clearLocalData()
            }
        }
        routerView.routeWithIntent(intent)
    }

    override fun routeIntent(intent: Intent) {
        if (!sessionRepository.isPhoneVerified) {
            routerView.routeWithVersionCheck(intent, !versioningInteractor.hasVersioningUrls())
        } else {
            routerView.routeWithIntent(intent)
        }
    }


    override fun handleLaunch(context: Context, bundle: Bundle?, uri: Uri?) {
        // A bundle takes precedence over the uri when both are present.
        if (bundle != null) {
            // A missing message becomes an empty string, and a missing title reads as 0, which is
            // Bundle.getInt's default.
            val extraNotificationMessage = bundle.getString(EXTRA_NOTIFICATION_MESSAGE) ?: ""
            val notificationTitle = bundle.getInt(EXTRA_NOTIFICATION_TITLE)
            if (versioningInteractor.hasVersioningUrls()) {
                routerView.showNotificationDialog(notificationTitle, extraNotificationMessage)
            } else {
                showNotification(context, bundle, notificationTitle, extraNotificationMessage)
            }
        } else if (uri != null) {
            // setVerified(true) is called before handleUri, so it comes ahead of any routing the
            // subclass does.
            sessionRepository.setVerified(true)
            handleUri(uri)
        } else {
            routerView.showDefaultScreen()
        }
    }

    abstract fun handleUri(uri: Uri)

    fun whenFeatureEnabled(
        feature: FeatureFlag,
        displayDeeplinkFeatureEnabled: () -> Unit,
        displayDeeplinkFeatureDisabled: () -> Unit
    ) {
        if (featureFlipper.isEnabled(feature)) {
            displayDeeplinkFeatureEnabled()
        } else {
            displayDeeplinkFeatureDisabled()
        }
    }

    abstract fun showNotification(context: Context, bundle: Bundle, notificationTitle: Int, message: String)

    fun matchesHostAndPath(uri: Uri, host: String, path: String): Boolean =
        uri.host?.let { urlHost -> uri.path?.let { urlPath -> urlHost + urlPath == host + path } } ?: false

    fun pathContains(uri: Uri, path: String): Boolean =
        uri.path?.contains(path) ?: false

    fun pathStartsWith(uri: Uri, path: String): Boolean =
        uri.path?.startsWith(path) ?: false

    fun pathEndsWith(uri: Uri, path: String): Boolean =
        uri.path?.endsWith(path) ?: false

    fun pathEquals(uri: Uri, path: String): Boolean =
        uri.path?.equals(path) ?: false

    // Full URI when a non-blank query is present, otherwise only the path
    fun getPathWithQuery(uri: Uri): String {
        val path = uri.query?.let { query ->
            if (query.isBlank()) uri.path else uri.toString()
        } ?: uri.path

        return path!!
    }

    companion object {
        private const val EXTRA_NOTIFICATION_MESSAGE = "EXTRA_NOTIFICATION_MESSAGE"
        private const val EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE"
    }
}
