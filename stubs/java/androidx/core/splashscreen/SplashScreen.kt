// Stand-in for androidx.core:core-splashscreen's SplashScreen (served only by Google's repository).
package androidx.core.splashscreen

import android.app.Activity
import android.util.TypedValue

/**
 * The compat splash screen: the activity starts on its splash theme, and installing the splash
 * screen switches it to the theme that the splash theme names as postSplashScreenTheme.
 */
class SplashScreen private constructor(private val activity: Activity) {

    private fun install() {
        val attr = activity.resources.getIdentifier("postSplashScreenTheme", "attr", activity.packageName)
        val value = TypedValue()
        if (attr != 0 && activity.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId)
        }
    }

    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this).also { it.install() }
    }
}
