package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

/**
 * Callback receiving the validate-contract step fragment
 */
interface ContractCallback {

    /**
     * Hands the validate-contract fragment to whoever implements this.
     */
    fun notify(fragment: SignProcessValidateContractStepFragment)

}
