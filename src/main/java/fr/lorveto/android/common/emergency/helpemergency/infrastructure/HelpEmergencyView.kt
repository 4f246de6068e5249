/*
 * Receives the view model and navigation requests from HelpEmergencyController. showResiliationUrl
 * gets null when no URL could be resolved.
 */
package fr.lorveto.android.common.emergency.helpemergency.infrastructure

interface HelpEmergencyView {

    fun showHelpEmergency(helpEmergencyViewModel: HelpEmergencyViewModel)

    fun openUrl(url: String)

    fun openWebViewUrl(url: String)

    fun showError()

    fun showResiliationUrl(url: String?)
}
