/*
 * Forwards a navigation request to the view by having it display the given URL.
 */
package fr.lorveto.acceo.helppage.infrastructure

class HelpPageNavigator(private val view: HelpPageView) {
    fun navigateTo(url: String) {
        view.showUrl(url)
    }
}
