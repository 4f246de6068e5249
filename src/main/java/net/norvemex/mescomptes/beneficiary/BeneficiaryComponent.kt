package net.norvemex.mescomptes.beneficiary

import fr.lorveto.beneficiaries.add.ConfirmationViewHolder
import fr.lorveto.beneficiaries.add.StrongAuthenticationFlowViewHolder
import net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.sepa.france.SepaFranceComponent
import net.norvemex.mescomptes.beneficiary.waiting.WaitingSubcomponentApi

/**
 * The add-beneficiary flows' component (BeneficiaryDaggerComponent.BeneficiaryComponentImpl implements
 * it): the waiting screen's subcomponent, the international flow's and the SEPA France flow's. The
 * screens get one instance from the scope manager
 * (AppComponentHolder.component.scopeManager.get(BeneficiaryComponent::class.java)), so the form and the
 * screen that submits it share the same beneficiary contact, and dispose of it when the flow ends.
 */
interface BeneficiaryComponent {
    fun waitingComponent(waitingLocal: StrongAuthenticationFlowViewHolder, waitingInfo: ConfirmationViewHolder): WaitingSubcomponentApi

    fun internationalComponent(): InternationalBeneficiaryComponent

    /** A new SEPA France flow scope on each call. */
    fun sepaFranceComponent(): SepaFranceComponent
}
