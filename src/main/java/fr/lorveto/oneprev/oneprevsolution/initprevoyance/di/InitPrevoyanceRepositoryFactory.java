/*
 * Supplies the InitPrevoyanceHolder returned by InitPrevoyanceProviders.provideDataSource. It
 * offers a Factory instance that reads its stored module on each get() and a static proxy that
 * takes the module as an argument.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder;

public final class InitPrevoyanceRepositoryFactory implements Factory<InitPrevoyanceHolder> {
    /**
     * This module is fixed at construction and read by every get() call.
     */
    public final InitPrevoyanceProviders module;

    public InitPrevoyanceRepositoryFactory(InitPrevoyanceProviders initPrevoyanceProviders) {
        this.module = initPrevoyanceProviders;
    }

    public static InitPrevoyanceRepositoryFactory create(InitPrevoyanceProviders initPrevoyanceProviders) {
        return new InitPrevoyanceRepositoryFactory(initPrevoyanceProviders);
    }

    public static InitPrevoyanceHolder proxyProvideInitPrevoyanceRepository(InitPrevoyanceProviders initPrevoyanceProviders) {
        return Preconditions.checkNotNullFromProvides(initPrevoyanceProviders.provideDataSource());
    }

    /**
     * Each call goes back to provideDataSource. Any sharing of the holder across calls is decided
     * there.
     */
    @Override
    public InitPrevoyanceHolder get() {
        return InitPrevoyanceRepositoryFactory.proxyProvideInitPrevoyanceRepository(this.module);
    }
}
