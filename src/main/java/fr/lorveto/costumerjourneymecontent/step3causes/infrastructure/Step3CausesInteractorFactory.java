/*
 * Static helper that builds a CausesRepository through CauseRepositoryFactory.create from two
 * DataSourceFactory instances, a base URL, a MediaHeaderGenerator, a cache manager, an error
 * reporter and the in-memory navigation choices repository, throwing NullPointerException instead
 * of returning null.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository;
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class Step3CausesInteractorFactory {
    public static CausesRepository create(DataSourceFactory dataSourceFactory, DataSourceFactory dataSourceFactory2, String baseUrl, MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager, ErrorReporter errorReporter, InMemoryCjMecontentNavigationChoicesRepository inMemoryCjMecontentNavigationChoicesRepository) {
        // Unlike the theme and subtheme helpers this takes no isMocked flag and puts the data
        // sources first; the two DataSourceFactory arguments differ only by position.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CauseRepositoryFactory.create(dataSourceFactory, dataSourceFactory2, baseUrl, mediaHeaderGenerator, cacheManager, errorReporter, inMemoryCjMecontentNavigationChoicesRepository));
    }
}
