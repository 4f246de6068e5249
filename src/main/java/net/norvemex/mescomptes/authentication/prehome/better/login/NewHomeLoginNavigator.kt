/*
 * LoginNavigator for the new home screen. Every method returns
 * NewHomeActivity.createIntent(context) alone and adds no extras or flags of its own.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.newmc.home.NewHomeActivity
import java.util.ArrayList

/**
 * Login navigation interactions
 */
class NewHomeLoginNavigator: LoginNavigator {
    override fun getHomeIntent(context: Context): Intent {
        return NewHomeActivity.createIntent(context)
    }

    override fun getHomeIntentWithRedirects(context: Context, intentsToRedirect: ArrayList<Intent>?): Intent {
        // Unlike HomeLoginNavigator, the redirect intents are dropped rather than forwarded to the
        // home activity.
        return NewHomeActivity.createIntent(context)
    }

    override fun getHomeIntentWithFingerprint(context: Context, attemptFingerprintEnrollmentAfterLogin: Boolean): Intent {
        // The enrollment flag does not reach the home intent.
        return NewHomeActivity.createIntent(context)
    }

    override fun getHomeIntentForItem(context: Context?, item: DrawerMenuItem?, extraBundle: Bundle?): Intent {
        return getHomeIntentWithExtras(context, item, extraBundle)
    }

    override fun getHomeIntentWithExtras(context: Context?, item: DrawerMenuItem?, extraBundle: Bundle?): Intent {
        return NewHomeActivity.createIntent(context)
    }

    override fun getRedirectIntent(context: Context, intentToRedirect: Intent): Intent {
        return NewHomeActivity.createIntent(context)
    }
}
