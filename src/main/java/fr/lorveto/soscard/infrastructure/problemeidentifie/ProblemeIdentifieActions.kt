/*
 * User choices on the identified-problem screen: confirm or cancel.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

interface ProblemeIdentifieActions {
    fun confirm()
    fun cancel()
}
