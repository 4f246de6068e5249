/*
 * Declares a single accept method that takes a PersonalLoanNonPokaStepChargesFragment instance.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.charges

interface ChargesCallback {
    fun accept(controller: PersonalLoanNonPokaStepChargesFragment)
}
