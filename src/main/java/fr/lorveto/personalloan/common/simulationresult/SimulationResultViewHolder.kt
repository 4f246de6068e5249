/*
 * Wraps a SimulationResultView and hands it back unchanged through the read-only viewContent
 * property.
 */
package fr.lorveto.personalloan.common.simulationresult

import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultView

class SimulationResultViewHolder(private val view: SimulationResultView) {

    val viewContent get() = view

}
