/*
 * Marks fragments that receive the subscription navigator once attached.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription

interface NavigatorAware {
    fun setNavigator(navigator: PersonalLoanNonPokaSubscriptionNavigator)
}
