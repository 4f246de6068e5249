/*
 * Static helper that builds a SubThemesRepository through
 * SubThemeRepositoryFactory.createSubThemeRepository, forwarding a cache manager, error reporter,
 * base URL, data source factory, isMocked flag, MediaHeaderGenerator and the in-memory navigation
 * choices repository, and throwing NullPointerException instead of returning null.
 */
package fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository;
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubThemesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class Step2SubthemesInteractorFactory {
    public static SubThemesRepository create(CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator, InMemoryCjMecontentNavigationChoicesRepository inMemoryCjMecontentNavigationChoicesRepository) {
        // Arguments are forwarded unchanged in the same order Step1ThemesInteractorFactory uses;
        // no flag is inspected here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(SubThemeRepositoryFactory.createSubThemeRepository(cacheManager, errorReporter, baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator, inMemoryCjMecontentNavigationChoicesRepository));
    }
}
