package net.norvemex.mescomptes.beneficiary.sepa.france.form

/**
 * The SEPA France form's graph (SepaFranceComponent.createForm): sets the form's controller.
 */
interface SepaFranceFormComponent {

    fun inject(formViewController: AddSepaFranceBeneficiaryFormViewController)
}
