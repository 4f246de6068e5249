/*
 * Actions a contract summary screen can trigger, plus a check on whether e-consent signing is
 * available.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary

interface ContractSummaryActions {
    fun openContract(contractId: String)

    fun isEconsentModalityDisabled(): Boolean

    fun onContractSelected(id: String)
}
