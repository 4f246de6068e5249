/*
 * Display contract for the settings screen: hidden, disabled or enabled.
 */
package fr.lorveto.onetrust.mesparametres.infrastructure

interface SettingsView {
    fun setDisabled()

    fun setHidden()

    fun setEnabled()
}
