/*
 * Supplies an AntiMoneyLauderingRepository as a Dagger Factory by passing six dependencies to the
 * shared AntiLaunderingRepositoryFactory singleton.
 */
package fr.lorveto.lifeinsurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.lifeinsurance.repository.AntiMoneyLauderingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LifeInsuranceCacheRepositoryFactory implements Factory<AntiMoneyLauderingRepository> {
    /**
     * The method is static, so component code can call it without an instance of this class. Each
     * call reaches the creator again and nothing is cached here. The six parameters go to create
     * in the order they are declared.
     */
    public static AntiMoneyLauderingRepository provide(DataSourceFactory dataSourceFactory, boolean isMocked, LifeInsuranceDataSource lifeInsuranceDataSource, ErrorReporter errorReporter, String baseUrl, CacheManager cacheManager) {
        // Preconditions.checkNotNullFromProvides rejects a null result, so a creator that yields null fails here rather
        // than downstream.
        return Preconditions.checkNotNullFromProvides(AntiLaunderingRepositoryFactory.INSTANCE.create(dataSourceFactory, isMocked, lifeInsuranceDataSource, errorReporter, baseUrl, cacheManager));
    }

    @Override
    public AntiMoneyLauderingRepository get() {
        throw null;
    }
}
