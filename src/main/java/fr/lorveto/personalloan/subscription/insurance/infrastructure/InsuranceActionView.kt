/*
 * Extends InsuranceView with calls that show and hide the details and confirmation parts.
 */
package fr.lorveto.personalloan.subscription.insurance.infrastructure

interface InsuranceActionView : InsuranceView {
    fun showDetails()
    fun hideDetails()
    fun showConfirmation()
    fun hideConfirmation()
}
