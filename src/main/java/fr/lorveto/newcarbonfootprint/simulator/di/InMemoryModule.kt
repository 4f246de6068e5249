/*
 * Returns a new ContributionInMemory on every call, so callers decide what shares it.
 */
package fr.lorveto.newcarbonfootprint.simulator.di

import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory

class InMemoryModule {

    fun provideInMemory(): ContributionInMemory {
        return ContributionInMemory()
    }
}
