/*
 * Passes an AppCompatDelegate night-mode constant to setDefaultNightMode as the app-wide default.
 */
package fr.lorveto.shared.android.darkmode

import androidx.appcompat.app.AppCompatDelegate

class AppDelegateWrapper {

    fun applyNightMode(nightMode: Int) {
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

}
