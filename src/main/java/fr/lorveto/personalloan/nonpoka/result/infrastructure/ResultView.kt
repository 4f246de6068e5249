/*
 * Screen contract that the presenter drives: two result renderings, plus navigation callbacks for
 * contact, back, simulation and close.
 */
package fr.lorveto.personalloan.nonpoka.result.infrastructure

interface ResultView {
    fun showEligibleResult(result: PersonalLoanNonPokaResultViewModel)

    fun showContactScreen()

    fun showNoEligibleResult(result: PersonalLoanNonPokaResultViewModel)

    fun navigateBack()

    fun navigateToSimulation()

    fun close()
}
