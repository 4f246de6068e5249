/*
 * Turns the system's current night-mode flag into DARK or LIGHT, so it never returns
 * FOLLOW_SYSTEM.
 */
package fr.lorveto.shared.android.darkmode

import android.content.res.Configuration
import android.content.res.Resources
import fr.lorveto.shared.android.darkmode.repository.DarkMode

class DarkModeFollowSystemResolver(private val resources: Resources) {
    fun resolveDarkMode(): DarkMode {
        // Keeps only the night bits of uiMode; both NIGHT_NO and NIGHT_UNDEFINED give LIGHT.
        val isSystemNightModeEnabled = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        return if (isSystemNightModeEnabled) DarkMode.DARK else DarkMode.LIGHT
    }
}
