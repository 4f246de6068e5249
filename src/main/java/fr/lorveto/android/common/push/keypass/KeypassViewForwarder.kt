/*
 * Maps presenter outcomes onto the view: old keypass opens the popup, new keypass opens the
 * rewrite path, and unavailable launches the app.
 */
package fr.lorveto.android.common.push.keypass

import fr.lorveto.core.interactors.keypass.KeypassPresenter

class KeypassViewForwarder(private val view: KeypassView) : KeypassPresenter {
    override fun showOldKeypass() {
        view.openKeyPassPopup()
    }

    override fun showNewKeypass() {
        view.openKeyPassFromRewrite()
    }

    override fun showUnavailable() {
        view.launchApp()
    }
}
