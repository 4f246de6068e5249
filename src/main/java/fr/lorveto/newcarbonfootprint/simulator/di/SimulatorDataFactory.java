/*
 * Supplies a ContributionInMemory by calling InMemoryModule.provideInMemory on each get call,
 * while create and the constructor only store the module.
 */
package fr.lorveto.newcarbonfootprint.simulator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory;

public final class SimulatorDataFactory implements Factory<ContributionInMemory> {
    public final InMemoryModule module;

    public SimulatorDataFactory(InMemoryModule inMemoryModule) {
        this.module = inMemoryModule;
    }

    public static SimulatorDataFactory create(InMemoryModule inMemoryModule) {
        return new SimulatorDataFactory(inMemoryModule);
    }

    public static ContributionInMemory provideSimulatorData(InMemoryModule inMemoryModule) {
        // A null from provideInMemory raises NullPointerException here rather than being returned
        // to the caller.
        return Preconditions.checkNotNullFromProvides(inMemoryModule.provideInMemory());
    }

    @Override
    public ContributionInMemory get() {
        return provideSimulatorData(this.module);
    }
}
