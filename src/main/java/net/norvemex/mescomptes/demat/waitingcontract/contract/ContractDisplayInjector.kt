/*
 * Declares one inject method taking a ContractDisplayActivity, for member injection.
 */
package net.norvemex.mescomptes.demat.waitingcontract.contract

interface ContractDisplayInjector {

	fun inject(activity: ContractDisplayActivity)
}
