/*
 * Builds the intents that open HomeActivity after login. Most methods delegate to static helpers
 * on HomeActivity. The item variants instead put the drawer item and extra bundle on the intent
 * and set FLAG_ACTIVITY_CLEAR_TOP.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.home.HomeActivity
import java.util.ArrayList

/**
 * Login navigation interactions
 */
class HomeLoginNavigator: LoginNavigator {
    /**
     * Delegates unchanged, so this method and getHomeIntentWithExtras return the same intent for
     * the same arguments.
     */
    override fun getHomeIntentForItem(context:Context?, item:DrawerMenuItem?, extraBundle:Bundle?): Intent {
        return getHomeIntentWithExtras(context, item, extraBundle)
    }

    override fun getHomeIntentWithExtras(context:Context?, item:DrawerMenuItem?, extraBundle:Bundle?): Intent {
        // FLAG_ACTIVITY_CLEAR_TOP makes Android close any activities above an existing
        // HomeActivity in the task instead of stacking a new one. The receiver must read the
        // extras under the keys EXTRA_ITEM and EXTRA_BUNDLE.
        return HomeActivity.newIntent(context)
                .putExtra("EXTRA_ITEM", item)
                .putExtra("EXTRA_BUNDLE", extraBundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    override fun getHomeIntent(context: Context): Intent {
        return HomeActivity.newIntent(context)
    }
    override fun getHomeIntentWithRedirects(context: Context, intentsToRedirect: ArrayList<Intent>?): Intent {
        return HomeActivity.getHomeIntentWithRedirects(context, intentsToRedirect)
    }
    override fun getHomeIntentWithFingerprint(context: Context, attemptFingerprintEnrollmentAfterLogin: Boolean): Intent {
        return HomeActivity.getHomeIntentWithFingerprint(context, attemptFingerprintEnrollmentAfterLogin)
    }
    override fun getRedirectIntent(context: Context, intentToRedirect: Intent): Intent {
        return HomeActivity.getRedirectIntent(context, intentToRedirect)
    }

    companion object
}
