/*
 * Builds the eligibility check repository by passing every argument, unchanged and in the same
 * order, to EligibilityRepositoryFactory.createRepository. The result then goes through Dagger's
 * non-null check.
 */
package fr.lorveto.personalloan.eligibility;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class EligibilityRepositoryFactory2 {
    public static EligibilityCheckRepository provideRepository(EligibilityRepositoryFactory eligibilityRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean mockEnabled, CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator apimDataSource, FeatureFlipper featureFlipper) {
        // If createRepository returns null, checkNotNullFromProvides throws a
        // NullPointerException, so callers never get a null repository. Any exception thrown
        // inside createRepository propagates unchanged.
        return Preconditions.checkNotNullFromProvides(eligibilityRepositoryFactory.createRepository(dataSourceFactory, baseUrl, mockEnabled, cacheManager, errorReporter, apimDataSource, featureFlipper));
    }
}
