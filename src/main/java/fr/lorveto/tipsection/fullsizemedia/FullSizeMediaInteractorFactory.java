package fr.lorveto.tipsection.fullsizemedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.tipsection.detail.interactor.TipDetailRepository;

/**
 * Supplies the TipDetailRepository for full-size media. Unlike DetailInteractorFactory, it takes
 * no URL resolver and no module instance.
 */
public final class FullSizeMediaInteractorFactory implements Factory<TipDetailRepository> {
    public static TipDetailRepository create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        // Static module method: no module state is involved in building this repository.
        return Preconditions.checkNotNullFromProvides(FullSizeMediaModule.createTipDetailRepository(cacheManager, dataSourceFactory, errorReporter));
    }
}
