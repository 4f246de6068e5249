/*
 * Dagger factory for HubProductCache tied to one ProductSubHubScope. get forwards to
 * provideSubHubRepository, which calls the scope's createRepository on every request and
 * null-checks the result.
 */
package fr.lorveto.hubproduct.productsubhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache;

public final class SubHubRepositoryFactory implements Factory<HubProductCache> {

    /**
     * Fixed at construction, so every cache this factory yields comes from this one scope object.
     */
    public final ProductSubHubScope productSubHubScope;

    public SubHubRepositoryFactory(ProductSubHubScope productSubHubScope) {
        this.productSubHubScope = productSubHubScope;
    }

    public static SubHubRepositoryFactory create(ProductSubHubScope productSubHubScope) {
        return new SubHubRepositoryFactory(productSubHubScope);
    }

    public static HubProductCache provideSubHubRepository(ProductSubHubScope productSubHubScope) {
        // Throws a NullPointerException instead of returning null when createRepository yields
        // none.
        return Preconditions.checkNotNullFromProvides(productSubHubScope.createRepository());
    }

    @Override
    public HubProductCache get() {
        return provideSubHubRepository(productSubHubScope);
    }
}
