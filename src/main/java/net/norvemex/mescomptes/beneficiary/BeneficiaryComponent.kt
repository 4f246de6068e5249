package net.norvemex.mescomptes.beneficiary

import net.norvemex.mescomptes.beneficiary.sepa.france.SepaFranceComponent

/**
 * The add-beneficiary flows' component (BeneficiaryDaggerComponent.BeneficiaryComponentImpl implements
 * it). The screens get one instance from the scope manager
 * (AppComponentHolder.component.scopeManager.get(BeneficiaryComponent::class.java)), so the form and the
 * screen that submits it share the same beneficiary contact, and dispose of it when the flow ends.
 */
interface BeneficiaryComponent {

    /** A new SEPA France flow scope on each call. */
    fun sepaFranceComponent(): SepaFranceComponent
}
