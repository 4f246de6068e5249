/*
 * Binds PasswordChangeRepository. When the data source factory reports enabled, the binding is a
 * mock. Otherwise it is a network repository backed by a PasswordChangeDataSource on the
 * CHANGE_PASSWORD endpoint.
 */
package fr.lorveto.android.common.authentication;

import dagger.Module;
import dagger.Provides;
import fr.lorveto.core.repository.PasswordChangeRepository;
import fr.lorveto.bellaren.mock.MockPasswordRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.PasswordChangeDataSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

@Module
public class AuthenticationRepositoryModule {
    @Provides
    public PasswordChangeRepository provideAuthenticationRepository(DataSourceFactory dataSourceFactory,
                                                             CacheManager cacheManager, ErrorReporter errorReporter) {
        // In this branch the cache manager and error reporter go unused.
        if (dataSourceFactory.getEnabled()) {
            return new MockPasswordRepository();
        }

        // Fully qualified because this class has the same simple name as the imported repository
        // type it is returned as.
        return new fr.lorveto.bellaren.network.repository.bnp.PasswordChangeRepository(
                dataSourceFactory.initForEndpoint(new PasswordChangeDataSource(), ServiceEndpoint.CHANGE_PASSWORD), cacheManager, errorReporter);
    }
}
