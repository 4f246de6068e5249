/*
 * Contract for an object that attaches the confirmation module to its activity.
 */
package net.norvemex.mescomptes.beneficiary.modification.confirmation

interface ConfirmationBinder {
    fun bind(activity: BeneficiaryConfirmationModificationActivity)
}
