/*
 * Contract with one method, bind, that takes the waiting activity.
 */
package net.norvemex.mescomptes.personalloan.simulate

interface WaitingActivityBinder {
    fun bind(activity: PersonalLoanSimulationWaitingActivity)
}
