/*
 * Opens a URL outside the app, always by way of the analytics tracker's handleUrl, which passes
 * the URL to launch into a callback. When a default browser package resolves, the intent is pinned
 * to it. Otherwise Chrome is tried, and a chooser is shown if Chrome is not installed.
 * startActivitySafely retries with an unpinned chooser when the pinned package cannot start.
 */
package fr.lorveto.shared.android.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import timber.log.Timber

class BrowserLauncher(private val analyticsWrapper: AnalyticsTracker2) {

    companion object

    // Package of the default browser, or null when only the system resolver ("android") answers
    private fun findDefaultBrowserPackage(context: Context): String? {
        // The fixed https URL only probes which package answers plain web links; it is never
        // opened.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"))

        return context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo
            ?.packageName
            ?.takeIf { it != "android" }
    }

    private fun startActivitySafely(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Clearing the package lets the chooser list every app that can handle the intent.
            intent.setPackage(null)
            context.startActivity(
                Intent.createChooser(
                    intent,
                    context.getString(StringResources.chooserTitle)
                )
            )
        }
    }

    fun openUrlInBrowser(uri: Uri, context: Context, packageManager: PackageManager) {
        Timber.d("Get default browser for url $uri")
        val packageName = findDefaultBrowserPackage(context)
        if (packageName != null) {
            Timber.d("Default browser found $packageName")
            // The intent uses the URL handed to the callback, not uri itself.
            analyticsWrapper.handleUrl(uri) { urlWithVisitorId ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
                intent.setPackage(packageName)
                // NEW_TASK lets the launch work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivitySafely(context, intent)
            }
        } else {
            analyticsWrapper.handleUrl(uri) { urlWithVisitorId ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
                Timber.d("Trying to opening with Chrome")
                intent.setPackage("com.android.chrome")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // resolveActivity returns null when no activity in the Chrome package handles the
                // intent, so the chooser is used.
                if (intent.resolveActivity(packageManager) == null) {
                    Timber.d("Chrome not installed, launch chooser")
                    intent.setPackage(null)
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(StringResources.chooserTitle)
                        )
                    )
                } else {
                    startActivitySafely(context, intent)
                }
            }
        }
    }
}
