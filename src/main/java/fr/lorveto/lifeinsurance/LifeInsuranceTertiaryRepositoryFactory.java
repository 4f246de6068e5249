/*
 * Provides the SignatureEligibilityRepository for injection through createSignatureEligibility on
 * the shared EligibilityRepositoryFactory singleton.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceTertiaryRepositoryFactory implements Factory<SignatureEligibilityRepository> {
    public static SignatureEligibilityRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, ErrorReporter errorReporter, String baseUrl, CacheManager cacheManager, LifeInsuranceDataSource lifeInsuranceDataSource) {
        // Takes the same six dependencies, in the same order, as the client and contract
        // eligibility factories; only the creator method chosen decides the type.
        // Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(EligibilityRepositoryFactory.INSTANCE.createSignatureEligibility(dataSourceFactory, isMocked, errorReporter, baseUrl, cacheManager, lifeInsuranceDataSource));
    }

    @Override
    public SignatureEligibilityRepository get() {
        throw null;
    }
}
