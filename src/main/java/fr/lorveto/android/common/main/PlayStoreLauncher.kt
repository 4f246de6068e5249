package fr.lorveto.android.common.main

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

/**
 * Utility class to open the play store (in the app or in a basic browser when the store is not installed).
 */
class PlayStoreLauncher {

  fun openApp(context: Context) {
    openStoreListing(context)
  }

  /**
   * The default strips build suffixes, so debug and staging builds open the listing of the
   * released package.
   */
  fun openStoreListing(context: Context, packageName: String = context.packageName.stripBuildSuffixes()) {
    try {
      // Tries the store app first; without it, startActivity throws ActivityNotFoundException.
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
      Timber.e(e, "can not open play store")
      // Browser fallback; if no activity handles this either, the exception propagates.
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
  }

  private fun String.stripBuildSuffixes(): String {
    // Example: "a.b.debug" becomes "a.b". Each suffix is removed wherever it appears, not just at
    // the end.
    return replace(".debug", "").replace(".staging", "")
  }

}
