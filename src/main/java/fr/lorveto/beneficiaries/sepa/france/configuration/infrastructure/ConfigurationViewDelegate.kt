package fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure

import android.view.View

/**
 * Maps presenter calls onto the view; compact and full-width modes differ only in the full-width
 * visibility flag.
 */
class ConfigurationViewDelegate (val view: ConfigurationView) {

    fun showIntro() {
        view.showIntro()
    }

    fun showAlert() {
        view.showAlert()
    }

    fun hideAlert() {
        view.hideAlert()
    }

    fun showError() {
        view.showError()
    }

    fun showFullWidth() {
        view.setFullWidthVisibility(View.VISIBLE)
    }

    fun hideFullWidth() {
        view.hideFullWidth()
    }

    fun showCompact() {
        // GONE rather than INVISIBLE, so the full-width section takes no layout space in compact
        // mode.
        view.setFullWidthVisibility(View.GONE)
    }
}
