/*
 * Declares a single accept method that takes a PersonalLoanNonPokaContrepropositionActivity
 * instance.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.contreproposition

interface ContrepropositionCallback {
    fun accept(controller: PersonalLoanNonPokaContrepropositionActivity)
}
