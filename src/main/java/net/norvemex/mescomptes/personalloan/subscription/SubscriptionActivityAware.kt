/*
 * Lets an implementer bind itself to a PersonalLoanSubscriptionActivity instance.
 */
package net.norvemex.mescomptes.personalloan.subscription

interface SubscriptionActivityAware {

    fun bindTo(activity: PersonalLoanSubscriptionActivity)
}
