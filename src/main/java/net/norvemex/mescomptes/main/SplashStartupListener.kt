package net.norvemex.mescomptes.main

import android.os.Process
import android.os.SystemClock
import timber.log.Timber

/**
 * Told by the splash screen when the app's start is over (versioning and key pass loaded): keeps
 * how long the start took since the process began, and logs it.
 */
class SplashStartupListener {

    var startupDurationMs: Long? = null
        private set

    fun onLoadingFinished() {
        if (startupDurationMs != null) return
        val duration = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        startupDurationMs = duration
        Timber.d("App start finished in %d ms", duration)
    }
}
