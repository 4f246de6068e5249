/*
 * Maps each state the interactor picks onto the matching view setter, adding no logic of its own.
 */
package fr.lorveto.onetrust.mesparametres.infrastructure

class SettingsPresenter(
    private val view: SettingsView
) {
    fun showHidden() {
        view.setHidden()
    }

    fun showDisabled() {
        view.setDisabled()
    }

    fun showEnabled() {
        view.setEnabled()
    }
}
