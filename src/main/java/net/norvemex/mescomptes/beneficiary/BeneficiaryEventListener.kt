/*
 * Declares a callback that receives an AddBeneficiaryDialogFragment as its event.
 */
package net.norvemex.mescomptes.beneficiary

interface BeneficiaryEventListener
{
    fun onBeneficiaryEvent(beneficiaryEvent: AddBeneficiaryDialogFragment)
}
