/*
 * Callback that asks for a simulation update for the given activity.
 */
package net.norvemex.mescomptes.personalloan.updatesimulation

interface UpdateSimulationListener {
    fun onUpdateSimulationRequested(activity: PersonalLoanUpdateSimulationActivity)

}
