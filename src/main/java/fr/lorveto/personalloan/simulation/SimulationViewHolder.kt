package fr.lorveto.personalloan.simulation

import fr.lorveto.personalloan.simulation.infrastructure.SimulationView

/**
 * Holds the view of the simulation screen.
 */
class SimulationViewHolder(val view: SimulationView)
