/*
 * Holds the update-simulation view given at construction; no behavior is defined here.
 */
package fr.lorveto.personalloan.updatesimulation

import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationView

class UpdateSimulationPresenter(val view: UpdateSimulationView)
