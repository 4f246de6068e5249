/*
 * Dagger-style factory for a StatusRepository with no dependencies of its own. Its static
 * provideRepository takes a KeyPassStatusRepositoryFactory module together with a key pass status
 * data source, cache manager and error reporter. It returns whatever the module's
 * createKeyPassStatusRepository builds, throwing a NullPointerException if that is null.
 */
package fr.lorveto.android.common.profile;

import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class KeyPassStatusRepositoryFactory2 implements dagger.internal.Factory<StatusRepository> {
    public KeyPassStatusRepositoryFactory2() {

    }

    @Override
    public StatusRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(null);
    }

    /**
     * Builds a new instance on each call and takes no providers.
     */
    public static dagger.internal.Factory<StatusRepository> create() {
        return new KeyPassStatusRepositoryFactory2();
    }

    public static StatusRepository provideRepository(KeyPassStatusRepositoryFactory module, final DataSource<kotlin.Unit, JsonKeyPassStatusResponse> keyPassStatusDataSource, CacheManager cacheManager, ErrorReporter errorReporter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createKeyPassStatusRepository(keyPassStatusDataSource, cacheManager, errorReporter));
    }
}
