/*
 * Actions the help screen must offer, from showing the FAQ and support options to closing.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.help

interface HelpView {
    fun showFaq()
    fun showContactSupport()
    fun showCallSupport()
    fun close()
}
