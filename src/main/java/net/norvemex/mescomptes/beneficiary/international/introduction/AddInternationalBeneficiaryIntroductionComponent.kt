package net.norvemex.mescomptes.beneficiary.international.introduction

/**
 * Injects the dependencies of the introduction activity.
 */
interface AddInternationalBeneficiaryIntroductionComponent {
    /**
     * Called in onCreate before super.onCreate to fill the activity's injected fields.
     */
    fun attachView(activity: AddInternationalBeneficiaryIntroductionActivity)
}
