/*
 * Contract for injecting dependencies into SignProcessCosignatoriesActivity.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories

interface ActivityInjector {
    fun inject(activity: SignProcessCosignatoriesActivity)
}
