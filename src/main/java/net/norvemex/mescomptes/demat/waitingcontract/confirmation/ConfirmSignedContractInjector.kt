/*
 * Declares the member-injection entry point for ConfirmSignedContractActivity's injected fields.
 */
package net.norvemex.mescomptes.demat.waitingcontract.confirmation

interface ConfirmSignedContractInjector {

	fun inject(activity: ConfirmSignedContractActivity)
}
