package fr.lorveto.kyc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.repository.CollectIdRepository;
import fr.lorveto.kyc.repository.JsonGetCollectIdResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CollectIdRepositoryFactory {
    /**
     * Repository creation is delegated to KycRepositoryFactory; this method only forwards the data
     * source, cache manager and error reporter and checks the result with Preconditions.checkNotNullFromProvides.
     */
    public static CollectIdRepository provideRepository(KycRepositoryFactory factory, DataSource<String, JsonGetCollectIdResponse> dataSource, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(factory.createRepository(dataSource, cacheManager, errorReporter));
    }
}
