/*
 * Builds the validation repository by passing every argument unchanged to the module's
 * createRepository. If the module returns null, Dagger's provides-method check throws
 * NullPointerException.
 */
package net.norvemex.mescomptes.livreta.alimentationautomatique;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.livreta.common.repository.ValidationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AutoFeedRepositoryFactory {
    /**
     * The two DataSourceFactory parameters share one type and are forwarded in the order given, so
     * swapping them at a call site would still compile but exchange their roles.
     */
    public static ValidationRepository provideRepository(AlimentationAutomatiqueModule autoFeedModule, DataSourceFactory apimDataSourceFactory, DataSourceFactory getStatusDataSourceFactory, String endpoint, MediaHeaderGenerator mediaHeader, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(autoFeedModule.createRepository(apimDataSourceFactory, getStatusDataSourceFactory, endpoint, mediaHeader, cacheManager, errorReporter));
    }
}
