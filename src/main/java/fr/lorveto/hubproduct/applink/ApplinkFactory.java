/*
 * Static provider method with no instance state. It builds the DictionaryRepository by passing its
 * four collaborators straight to ApplinkModule.createRepository.
 */
package fr.lorveto.hubproduct.applink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class ApplinkFactory {
    public static DictionaryRepository provideApplink(ApplinkModule module, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, ServiceEndpoint resolver) {
        // A null repository from the module triggers a NullPointerException from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.createRepository(cacheManager, dataSourceFactory, errorReporter, resolver));
    }
}
