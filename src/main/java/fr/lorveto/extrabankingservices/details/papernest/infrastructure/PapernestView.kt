/*
 * Contract for showing or hiding the consent toggle and for displaying each consent status.
 */
package fr.lorveto.extrabankingservices.details.papernest.infrastructure

interface PapernestView {

    fun showNoConsent()
    fun showNotGiven()
    fun showUnavailable()
    fun setPapernestVisible(visible: Boolean)
    fun showActive()
}
