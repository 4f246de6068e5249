package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository.BfmInitialisationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Builds the BfmInitialisationRepository through BfmInitialisationFactory, which does the actual
 * construction.
 */
public final class BfmInitialisationRepositoryFactory implements Factory<BfmInitialisationRepository> {
    /**
     * Every argument is passed on unchanged. The String and boolean are told apart only by
     * position, so keep this order in line with createRepository.
     */
    public static BfmInitialisationRepository provideBfmInitialisationRepository(BfmInitialisationFactory bfmInitialisationFactory, String str, boolean flag, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        // The created repository goes through Preconditions.e before it is returned.
        return Preconditions.checkNotNullFromProvides(bfmInitialisationFactory.createRepository(str, flag, cacheManager, dataSourceFactory, errorReporter));
    }
}
