/*
 * Supplies the search repository from the search module, either through an instance bound to one
 * module and read with get(), or through the static method.
 */
package fr.lorveto.bourse.newmarket.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.AssetValuesHolder;

public final class NewMarketSearchRepositoryFactory implements Factory<AssetValuesHolder> {

    /**
     * Set once in the constructor and read on every get(); it is not null-checked here.
     */
    public final NewMarketSearchModule module;

    public NewMarketSearchRepositoryFactory(final NewMarketSearchModule newMarketSearchModule) {
        this.module = newMarketSearchModule;
    }

    public static NewMarketSearchRepositoryFactory create(final NewMarketSearchModule newMarketSearchModule) {
        return new NewMarketSearchRepositoryFactory(newMarketSearchModule);
    }

    @Override
    public AssetValuesHolder get() {
        // Asks the module again on each call, so whether callers share one repository depends on
        // createRepository.
        return provideSearchRepository(this.module);
    }

    /**
     * Lets callers that already hold the module get the repository without building a factory;
     * null throws NullPointerException.
     */
    public static AssetValuesHolder provideSearchRepository(final NewMarketSearchModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createRepository());
    }
}
