/*
 * Static helper that builds a BranchesRepository through
 * BranchesRepositoryFactory.create$mescomptes from a cache manager, error reporter, base URL, two
 * DataSourceFactory instances, a MediaHeaderGenerator and a SessionStore, and throws
 * NullPointerException rather than return null.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;

public final class PrestepInteractorFactory {
    public static BranchesRepository create(CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, DataSourceFactory dataSourceFactory, DataSourceFactory dataSourceFactory2, MediaHeaderGenerator mediaHeaderGenerator, SessionStore sessionStore) {
        // The two DataSourceFactory arguments share a type, so only their position tells them
        // apart.
        return dagger.internal.Preconditions.checkNotNullFromProvides(BranchesRepositoryFactory.create$mescomptes(cacheManager, errorReporter, baseUrl, dataSourceFactory, dataSourceFactory2, mediaHeaderGenerator, sessionStore));
    }
}
