/*
 * Builds a NameSearchRepository by passing each injected dependency to
 * ConventionSearchModule.provideConventionRepository and returning the result after Dagger's
 * Preconditions.checkNotNullFromProvides has checked it. The class holds no state, so the single
 * static method is the whole path from dependencies to repository.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionMapper;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.NameSearchRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ConventionCollectiveDataFactory {
    public static NameSearchRepository provideConventionCollectiveData(ConventionSearchModule conventionSearchModule, DataSourceFactory dataSourceFactory, String value, MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager, ErrorReporter errorReporter, boolean flag, ConventionMapper conventionMapper) {
        // Arguments go through in the order the module method declares them. If the module returns
        // null, a NullPointerException is thrown here instead of a null repository reaching its
        // users.
        return Preconditions.checkNotNullFromProvides(conventionSearchModule.provideConventionRepository(dataSourceFactory, value, mediaHeaderGenerator, cacheManager, errorReporter, flag, conventionMapper));
    }
}
