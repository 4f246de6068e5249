/*
 * Static Dagger provision helper for the operation repository of the checking screen. The data
 * source, request factory, cache manager, feature flipper and error reporter go straight to the
 * module's createCheckingRepository, and checkNotNullFromProvides throws NullPointerException if
 * it returns null.
 */
package fr.lorveto.android.common.account.operation.check;

import dagger.internal.Preconditions;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.repository.OperationRepository;

public final class CheckRepositoryFactory {
    public static OperationRepository provideRepository(final CheckingModule module, final DataSourceFactory dataSource, final RequestFactory requestFactory, final CacheManager cacheManager, final FeatureFlipper featureFlipper, final ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(module.createCheckingRepository(dataSource, requestFactory, cacheManager, featureFlipper, errorReporter));
    }
}
