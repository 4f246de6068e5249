/*
 * Screen contract that receives the recap model, then a success or error signal.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure

interface ContrePropositionView {

    fun showRecap(model: PersonalLoanNonPokaContrePropositionViewModel)
    fun showSuccess()
    fun showError()
}
