/*
 * Declares a single hook that connects an implementer to PersonalLoanSimulationResultActivity.
 */
package net.norvemex.mescomptes.personalloan.simulationresult

interface PersonalLoanSimulationResultListener {

    fun attachTo(activity: PersonalLoanSimulationResultActivity)
}
