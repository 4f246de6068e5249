/*
 * Returns a new ConsentSelection on each call; no instance is reused between calls.
 */
package fr.lorveto.econsentement.common

class ConsentSelectionProvider {
    fun createConsentSelection() = ConsentSelection()
}
