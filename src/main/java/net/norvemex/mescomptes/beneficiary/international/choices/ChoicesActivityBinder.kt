/*
 * Contract for attaching the choices activity to its injected objects.
 */
package net.norvemex.mescomptes.beneficiary.international.choices

interface ChoicesActivityBinder {
    fun attach(view: AddInternationalBeneficiaryChoicesActivity)
}
