/*
 * Single-method callback receiving the contract-information step fragment, built by
 * createCheckContractInformationComponent.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation

interface CheckContractInformationListener {
	fun accept(fragment : SignProcessCheckContractInformationStepFragment)
}
