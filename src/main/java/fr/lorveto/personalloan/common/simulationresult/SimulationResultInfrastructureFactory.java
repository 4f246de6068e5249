/*
 * Supplies the simulation-result view for injection by reading it from a
 * SimulationResultViewHolder. A null view is rejected with a NullPointerException instead of being
 * handed on.
 */
package fr.lorveto.personalloan.common.simulationresult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultView;

public final class SimulationResultInfrastructureFactory {
    public static SimulationResultView provideInfrastructure(SimulationResultViewHolder simulationResultViewHolder) {
        // The holder's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(simulationResultViewHolder.getViewContent());
    }
}
