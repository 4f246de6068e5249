/*
 * Lists the subscription step moves that fragments can ask their host for.
 */
package net.norvemex.mescomptes.personalloan.subscription

interface SubscriptionNavigator {

    fun showWithdrawalStep()

    fun goBack()

    fun showRecapStep()

    fun startValidation()
}
