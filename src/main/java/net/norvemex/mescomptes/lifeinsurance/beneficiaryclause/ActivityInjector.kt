package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

/**
 * The BeneficiaryClauseActivity injector
 */
interface ActivityInjector {

    /**
     * Injects the dependencies of the BeneficiaryClauseActivity
     *
     * @param beneficiaryClauseActivity the activity instance to inject
     */
    fun inject(beneficiaryClauseActivity: BeneficiaryClauseActivity)
}
