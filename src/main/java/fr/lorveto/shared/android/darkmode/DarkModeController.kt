/*
 * Reads the saved DarkMode from DarkModeRepository to report whether dark mode is on, asking
 * DarkModeFollowSystemResolver for the system state when the setting follows the system. It also
 * turns a DarkMode into an AppCompat night-mode constant and applies it through
 * AppDelegateWrapper.
 */
package fr.lorveto.shared.android.darkmode

import androidx.appcompat.app.AppCompatDelegate
import fr.lorveto.shared.android.darkmode.repository.DarkMode
import fr.lorveto.shared.android.darkmode.repository.DarkModeRepository

class DarkModeController(
    private val darkModeRepository: DarkModeRepository,
    private val appDelegateWrapper: AppDelegateWrapper,
    private val webSettingsWrapper: WebSettingsWrapper,
    private val darkModeFollowSystemResolver: DarkModeFollowSystemResolver
) {

    fun isDarkModeEnabled(): Boolean {
        return when (darkModeRepository.getDarkMode()) {
            DarkMode.DARK -> true
            DarkMode.LIGHT -> false
            // FOLLOW_SYSTEM becomes DARK or LIGHT from the current system configuration.
            DarkMode.FOLLOW_SYSTEM -> darkModeFollowSystemResolver.resolveDarkMode() == DarkMode.DARK
        }
    }

    fun setDarkMode(darkMode: DarkMode) {
        appDelegateWrapper.applyNightMode(darkMode.toNightMode())
    }

    /**
     * Maps each DarkMode onto its MODE_NIGHT constant; the when is exhaustive, so a new DarkMode
     * value needs a branch here.
     */
    fun DarkMode.toNightMode() = when (this) {
        DarkMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        DarkMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        DarkMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
}
