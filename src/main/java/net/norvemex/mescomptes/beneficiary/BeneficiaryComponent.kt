package net.norvemex.mescomptes.beneficiary

import fr.lorveto.beneficiaries.add.ConfirmationViewHolder
import fr.lorveto.beneficiaries.add.StrongAuthenticationFlowViewHolder
import net.norvemex.mescomptes.beneficiary.international.InternationalBeneficiaryComponent
import net.norvemex.mescomptes.beneficiary.waiting.WaitingSubcomponentApi

/**
 * The add-beneficiary flows' component (BeneficiaryDaggerComponent.BeneficiaryComponentImpl implements
 * it): the waiting screen's subcomponent and the international flow's. Screens reach it through
 * AppComponentHolder.component.scopeManager.get(BeneficiaryComponent::class.java).
 */
interface BeneficiaryComponent {
    fun waitingComponent(waitingLocal: StrongAuthenticationFlowViewHolder, waitingInfo: ConfirmationViewHolder): WaitingSubcomponentApi

    fun internationalComponent(): InternationalBeneficiaryComponent
}
