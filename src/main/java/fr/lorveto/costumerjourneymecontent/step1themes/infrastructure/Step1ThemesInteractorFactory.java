/*
 * Static helper that builds the ThemesRepositoryPort through ThemesRepositoryFactory.create from a
 * cache manager, error reporter, base URL, data source factory, isMocked flag,
 * MediaHeaderGenerator and the in-memory navigation choices repository, throwing
 * NullPointerException rather than returning null.
 */
package fr.lorveto.costumerjourneymecontent.step1themes.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository;
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesRepositoryPort;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class Step1ThemesInteractorFactory {
    public static ThemesRepositoryPort create(CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator, InMemoryCjMecontentNavigationChoicesRepository inMemoryCjMecontentNavigationChoicesRepository) {
        // The same navigation choices repository type goes to the subthemes and causes helpers;
        // whether they share one instance depends on what the caller passes.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ThemesRepositoryFactory.create(cacheManager, errorReporter, baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator, inMemoryCjMecontentNavigationChoicesRepository));
    }
}
