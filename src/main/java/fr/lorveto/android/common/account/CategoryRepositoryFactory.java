/*
 * Static helper that obtains a CategoryRepository from AccountModule, passing the data source
 * factory, cache manager, feature flipper and error reporter through unchanged.
 */
package fr.lorveto.android.common.account;

import dagger.internal.Preconditions;
import fr.lorveto.comptes.category.repository.CategoryRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class CategoryRepositoryFactory {

    /**
     * This class holds no Provider fields and offers no get(), so callers must supply
     * already-resolved dependencies. A null repository from the module throws here at
     * provisioning.
     */
    public static CategoryRepository provideCategoryRepository(AccountModule instance,
                                                               DataSourceFactory dataSourceFactory,
                                                               CacheManager cacheManager,
                                                               FeatureFlipper featureFlipper,
                                                               ErrorReporter exceptionHandler) {
        return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository(dataSourceFactory, cacheManager, featureFlipper, exceptionHandler));
    }
}
