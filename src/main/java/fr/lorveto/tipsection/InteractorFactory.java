package fr.lorveto.tipsection;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.tipsection.home.infrastructure.HomeTipSectionUrlResolver;
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository;

public final class InteractorFactory {

    /**
     * Delegates to the injector and wraps the result in Preconditions.checkNotNullFromProvides, so whatever check e
     * applies happens before the repository reaches callers.
     */
    public static HomeTipSectionRepository provideInteractor(TipSectionInteractorFactory activityInjector,
            CacheManager cacheManager,
            DataSourceFactory dataSourceFactory,
            ErrorReporter errorReporter,
            HomeTipSectionUrlResolver urlResolver) {
        return Preconditions.checkNotNullFromProvides(activityInjector.createHomeInteractor(cacheManager, dataSourceFactory, errorReporter, urlResolver));
    }
}
