/*
 * Callbacks that subscription step fragments use to move the flow forward, go back or reach
 * validation.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription

interface PersonalLoanNonPokaSubscriptionNavigator {
    fun showWithdrawalStep()

    fun onBackRequested()

    fun showChargesStep()

    fun showIncomesStep()

    fun openValidation()

    fun showRecapStep()

    fun showInsurancesStep(consented : Boolean)
}
