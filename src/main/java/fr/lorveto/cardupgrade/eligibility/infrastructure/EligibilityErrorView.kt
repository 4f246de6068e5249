/*
 * Callbacks for hiding the loading state and showing an ineligibility message.
 */
package fr.lorveto.cardupgrade.eligibility.infrastructure

interface EligibilityErrorView {

    fun hideLoading3()

    fun displayIneligibility(message: String)

}
