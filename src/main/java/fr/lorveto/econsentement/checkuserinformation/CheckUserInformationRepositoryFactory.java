/*
 * Creates the CguPdfRepository through CguRepositoryModule, passing data source, the enabled flag,
 * cache manager, error reporter and file storage; a null repository throws NullPointerException.
 */
package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.repository.CguPdfRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class CheckUserInformationRepositoryFactory {
    public static CguPdfRepository create(CguRepositoryModule cguRepositoryModule, DataSourceFactory dataSourceFactory, boolean enabled, CacheManager cacheManager, ErrorReporter errorReporter, FileStorage fileStorage) {
        // The primitive enabled flag sits second, between data source and cache manager, matching
        // provideCguRepository.
        return dagger.internal.Preconditions.checkNotNullFromProvides(cguRepositoryModule.provideCguRepository(dataSourceFactory, enabled, cacheManager, errorReporter, fileStorage));
    }
}
