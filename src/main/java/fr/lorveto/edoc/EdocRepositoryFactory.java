/*
 * Creates the edoc repository through the document-by-collect-id module, supplying the cache
 * manager, error reporter, data source factory, base URL, an MDM flag and the download header
 * generator.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.interactor.EdocRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EdocRepositoryFactory {
    /**
     * useMdm is a plain boolean passed through unchanged, so its value comes entirely from the
     * binding; a null repository throws a NullPointerException.
     */
    public static EdocRepository create(DocumentByCollectIdInteractorFactory module, CacheManager cacheManager, ErrorReporter errorReporter, DataSourceFactory apimDataSourceFactory, String edocUrl, boolean useMdm, MediaHeaderGenerator downloadMediaHeaderGenerator) {
        return Preconditions.checkNotNullFromProvides(module.createInteractor(cacheManager, errorReporter, apimDataSourceFactory, edocUrl, useMdm, downloadMediaHeaderGenerator));
    }
}
