package fr.lorveto.tipsection.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailUrlResolver;
import fr.lorveto.tipsection.detail.interactor.TipDetailRepository;

/**
 * Exposes the module's interactor as a TipDetailRepository binding. It has no instance state or
 * get(), so callers use only the static create.
 */
public final class DetailInteractorFactory implements Factory<TipDetailRepository> {
    public static TipDetailRepository create(
            TipDetailModule module,
            CacheManager cacheManager,
            DataSourceFactory dataSourceFactory,
            ErrorReporter errorReporter,
            TipDetailUrlResolver tipDetailUrlResolver
    ) {
        // The module builds the repository from the four inputs in the order shown. Reordering the
        // arguments here must match the module method's signature.
        return Preconditions.checkNotNullFromProvides(module.createInteractor(cacheManager, dataSourceFactory, errorReporter, tipDetailUrlResolver));
    }
}
