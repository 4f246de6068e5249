package net.norvemex.mescomptes.beneficiary.waiting

/**
 * The waiting screen's subcomponent (BeneficiaryComponent.waitingComponent): fills its controller.
 */
interface WaitingSubcomponentApi {
    fun inject(activity: AddBeneficiaryWaitingActivity)
}
