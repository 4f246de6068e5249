/*
 * Display contract that the help page flow calls to show a URL.
 */
package fr.lorveto.acceo.helppage.infrastructure

interface HelpPageView {

    fun showUrl(url: String)

}
