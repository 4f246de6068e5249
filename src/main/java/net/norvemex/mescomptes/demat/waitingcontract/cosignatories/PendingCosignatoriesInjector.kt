package net.norvemex.mescomptes.demat.waitingcontract.cosignatories

/**
 * Dagger entry point for ListPendingContractCosignatoriesActivity.
 */
interface PendingCosignatoriesInjector {
	fun inject(listPendingContractCosignatoriesActivity: ListPendingContractCosignatoriesActivity)
}
