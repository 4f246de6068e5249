/*
 * Provides the cashback eligibility repository by delegating to
 * EligibilityRepositoryFactory.createRepository, the class this provider takes as its first
 * argument.
 */
package fr.lorveto.cashback.core.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EligibilityRepositoryFactory2 {
    public static EligibilityRepository provideRepository(EligibilityRepositoryFactory eligibilityRepositoryFactory, String serviceKey, boolean mocked, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator) {
        // No argument is checked or transformed here. Only the returned repository is checked, and
        // checkNotNullFromProvides throws NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(eligibilityRepositoryFactory.createRepository(serviceKey, mocked, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator));
    }
}
