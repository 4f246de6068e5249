/*
 * Builds the home tip-section repository, picking its data source from factory.isEnabled. Both
 * branches wrap the source in TipSectionRepositoryImpl with the same cacheManager and
 * exceptionLogger. The URL is read once from tipSectionHomeUrlChooser, when the repository is
 * built.
 */
package fr.lorveto.tipsection

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.tipsection.home.infrastructure.HomeTipSectionDataSource
import fr.lorveto.tipsection.home.infrastructure.HomeTipSectionUrlResolver
import fr.lorveto.tipsection.home.infrastructure.JsonHomeTipSection
import fr.lorveto.tipsection.home.infrastructure.TipSectionRepositoryImpl
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository

class TipSectionInteractorFactory {

    fun createHomeInteractor(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        tipSectionHomeUrlChooser: HomeTipSectionUrlResolver
    ): HomeTipSectionRepository {
        return when {
            // When isEnabled is true, the source is a FileDataSource built by forVersion from the
            // URL and the JsonHomeTipSection class; otherwise factory.initForEndpoint binds a new
            // HomeTipSectionDataSource to that URL.
            factory.isEnabled -> TipSectionRepositoryImpl(
                FileDataSource.forVersion(
                    tipSectionHomeUrlChooser.currentUrl(),
                    JsonHomeTipSection::class.java
                ),
                cacheManager,
                exceptionLogger
            )
            else -> TipSectionRepositoryImpl(
                factory.initForEndpoint(
                    HomeTipSectionDataSource(),
                    tipSectionHomeUrlChooser.currentUrl()
                ),
                cacheManager,
                exceptionLogger
            )
        }
    }
}
