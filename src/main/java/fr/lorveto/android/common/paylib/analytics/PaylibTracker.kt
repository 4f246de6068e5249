/*
 * Sends one analytics event for each navigation path it is given. Two known paths become content
 * events that carry the path as their screen, and any other path becomes a button event.
 */
package fr.lorveto.android.common.paylib.analytics

import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Button

class PaylibTracker(private val analyticsWrapper: AnalyticsTracker2) {

    fun trackPath(path: String) {
        // The path is matched against the filter path first, then the quick-access path, and any
        // other string, including an empty one, falls through to the button event.
        if (PAYLIB_FILTER == path) {
            analyticsWrapper.newContent("Filtre").withScreen(path).send()
        } else if (PAYLIB_BUTTON_QUICK_ACCESS == path) {
            analyticsWrapper.newContent("Quick access").withScreen(path).send()
        } else {
            analyticsWrapper.newContent("Bouton").withButton(Button(path)).send()
        }
    }

    /**
     * These are plain vals rather than constants, so each one is read through the companion
     * object.
     */
    companion object {
        val PAYLIB_FILTER = "Paiement/paylib/historique/filtrer les paiements"
        val PAYLIB_BUTTON_QUICK_ACCESS = "Paiement/paylib/gerer mes cartes/quick access"
    }
}
