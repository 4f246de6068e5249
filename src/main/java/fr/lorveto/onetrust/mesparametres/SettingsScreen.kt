/*
 * Holds a settings view and returns that same instance from provideView.
 */
package fr.lorveto.onetrust.mesparametres

import fr.lorveto.onetrust.mesparametres.infrastructure.SettingsView

class SettingsScreen(
    private val view: SettingsView
) {
    fun provideView(): SettingsView = view
}
