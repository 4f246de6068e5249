/*
 * Contract for building the intents that leave the login flow for a home screen.
 * LoginNavigatorFactory picks HomeLoginNavigator or NewHomeLoginNavigator by a feature flag, so
 * callers build navigation without knowing which home is active.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.home.DrawerMenuItem
import java.util.ArrayList

/**
 * Login navigation interactions
 */
interface LoginNavigator {
    fun getHomeIntent(context: Context): Intent
    fun getHomeIntentWithRedirects(context: Context, intentsToRedirect: ArrayList<Intent>?): Intent
    fun getHomeIntentWithFingerprint(context: Context, attemptFingerprintEnrollmentAfterLogin: Boolean): Intent
    fun getHomeIntentForItem(context:Context?, item:DrawerMenuItem?, extraBundle:Bundle?): Intent
    fun getHomeIntentWithExtras(context:Context?, item:DrawerMenuItem?, extraBundle:Bundle?): Intent
    fun getRedirectIntent(context: Context, intentToRedirect: Intent): Intent
}
