/*
 * Defines a step that is applied to a BeneficiaryPrepareModificationActivity through apply.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

interface PrepareStep {
    fun apply(activity: BeneficiaryPrepareModificationActivity)
}
