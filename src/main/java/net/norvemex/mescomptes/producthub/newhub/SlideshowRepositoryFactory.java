/*
 * Produces a HubProductCache by asking a ProductVersionResolver to create it, either as a Factory
 * over the stored resolver or through the static provideHubProductCache. Its get() creates a new
 * cache on every call. NewHubComponent wraps it in DoubleCheck.provider, so the resolver is asked
 * once per component and that cache is shared.
 */
package net.norvemex.mescomptes.producthub.newhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache;

public final class SlideshowRepositoryFactory implements Factory<HubProductCache> {

    public final ProductVersionResolver module;

    public SlideshowRepositoryFactory(ProductVersionResolver memoryRepository) {
        this.module = memoryRepository;
    }

    public static SlideshowRepositoryFactory create(ProductVersionResolver memoryRepository) {
        return new SlideshowRepositoryFactory(memoryRepository);
    }

    /**
     * Preconditions.checkNotNullFromProvides is applied to the resolver's result before it is returned.
     */
    public static HubProductCache provideHubProductCache(ProductVersionResolver memoryRepository) {
        return Preconditions.checkNotNullFromProvides(memoryRepository.createProductRepository());
    }

    @Override
    public HubProductCache get() {
        // A null from createProductRepository is rejected by the non-null check rather than
        // returned.
        return provideHubProductCache(module);
    }
}
