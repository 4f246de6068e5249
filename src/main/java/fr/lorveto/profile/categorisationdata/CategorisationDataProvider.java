/*
 * Supplies an InMemoryCategorisationDataReadItem in two ways. As a provider object, its get calls
 * the stored factory each time; the static method calls the factory directly.
 */
package fr.lorveto.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategorisationDataProvider implements Factory<InMemoryCategorisationDataReadItem> {
    /**
     * The factory that get delegates to, set once in the constructor.
     */
    public final InMemoryCategorisationDataReadItemFactory module;

    public CategorisationDataProvider(InMemoryCategorisationDataReadItemFactory inMemoryCategorisationDataReadItemFactory) {
        this.module = inMemoryCategorisationDataReadItemFactory;
    }

    public static CategorisationDataProvider create(InMemoryCategorisationDataReadItemFactory inMemoryCategorisationDataReadItemFactory) {
        return new CategorisationDataProvider(inMemoryCategorisationDataReadItemFactory);
    }

    /**
     * Calls create on the factory and throws NullPointerException if it returns null.
     */
    public static InMemoryCategorisationDataReadItem provideCategorisation(InMemoryCategorisationDataReadItemFactory inMemoryCategorisationDataReadItemFactory) {
        return Preconditions.checkNotNullFromProvides(inMemoryCategorisationDataReadItemFactory.create());
    }

    @Override // javax.inject.Provider
    public InMemoryCategorisationDataReadItem get() {
        return provideCategorisation(this.module);
    }
}
