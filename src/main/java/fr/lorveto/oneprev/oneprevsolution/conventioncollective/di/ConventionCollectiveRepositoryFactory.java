/*
 * Builds an AgreementSearchRepository by forwarding every dependency to
 * AgreementSearchModule.provideAgreementRepository and returning the result once Dagger's
 * Preconditions.checkNotNullFromProvides has checked it. The parameter list is the same as the one
 * used for the name-search repository, but a different module builds the result.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.AgreementSearchRepository;
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ConventionCollectiveRepositoryFactory {
    public static AgreementSearchRepository provideConventionCollectiveRepository(AgreementSearchModule agreementSearchModule, DataSourceFactory dataSourceFactory, String value, MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager, ErrorReporter errorReporter, boolean flag, ConventionMapper conventionMapper) {
        // The checkNotNullFromProvides call throws NullPointerException when the module yields
        // null, so callers never get a null repository from this method.
        return Preconditions.checkNotNullFromProvides(agreementSearchModule.provideAgreementRepository(dataSourceFactory, value, mediaHeaderGenerator, cacheManager, errorReporter, flag, conventionMapper));
    }
}
