/*
 * Reads the SimulationValidationView from ValidateSimulationRepositoryFactory, the same type that
 * builds the validate-simulation repository. A null view is rejected with a NullPointerException.
 */
package fr.lorveto.personalloan.simulation;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.simulation.infrastructure.SimulationValidationView;

public final class SimulationInfrastructureDataFactory {
    public static SimulationValidationView provideInfrastructure(ValidateSimulationRepositoryFactory validateSimulationRepositoryFactory) {
        // The module's view is returned through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(validateSimulationRepositoryFactory.getView());
    }
}
