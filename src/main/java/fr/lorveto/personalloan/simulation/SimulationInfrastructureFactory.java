package fr.lorveto.personalloan.simulation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.simulation.infrastructure.SimulationView;

/**
 * Binds SimulationView to the view held by the simulation holder.
 */
public final class SimulationInfrastructureFactory {
    public static SimulationView provideInfrastructure(SimulationViewHolder simulationViewHolder) {
        // The holder's view passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(simulationViewHolder.getView());
    }
}
