/*
 * Display operations the help page interactor calls to show results.
 */
package net.norvemex.mescomptes.accessibilityspace.infrastucture

interface HelpPageView {

    fun showContactInfo(description: String, accessibilityName: String)
    fun showNoContactInfo()
    fun openUrl(url: String)
}
