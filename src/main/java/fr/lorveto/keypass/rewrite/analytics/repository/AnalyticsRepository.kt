/*
 * Forwards analytics calls to the AnalyticsTracker2 given at construction: context key/value pairs
 * become tracker params, and forms, buttons and screens map onto its matching track calls.
 */
package fr.lorveto.keypass.rewrite.analytics.repository

import fr.lorveto.keypass.rewrite.analytics.domain.model.KeypassRewriteAnalyticsContextData
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form

class AnalyticsRepository(analyticsWrapper: AnalyticsTracker2) {

    private val analytics : AnalyticsTracker2

    init {
        analytics = analyticsWrapper
    }

    fun trackData(data : KeypassRewriteAnalyticsContextData){
        analytics.addParam(data.key, data.value)
    }

    /**
     * Each entry is added in list order; an empty list adds nothing.
     */
    fun trackAll(dataList : List<KeypassRewriteAnalyticsContextData>) {
        dataList.forEach{ data ->
            analytics.addParam(data.key, data.value)
        }
    }

    fun trackForm(form : Form) {
        analytics.trackFormEnd(form)
    }

    fun trackButton(buttonName: String, map : Map<String, String>? = null, `in` : String = "Bouton") {
        analytics.trackButton(buttonName, map, `in`)

    }

    /**
     * The type defaults to "Profil" and is passed before the screen name, the reverse of this
     * method's parameter order.
     */
    fun trackScreen(screen : String, map : Map<String, String>? = null, form : Form? = null, type : String = "Profil") {
        analytics.trackScreenView(type, screen, map, form)
    }
}
