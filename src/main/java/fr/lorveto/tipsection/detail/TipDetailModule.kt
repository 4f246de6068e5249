/*
 * Assembles a TipDetailInteractor for the view given to the module. The resolver supplies the URL,
 * and the factory's isEnabled flag picks which data source reads it. That source, the cache
 * manager and the error reporter are wrapped in a TipDetailRepository, while the view is wrapped
 * in a TipDetailPresenter, and both are handed to the interactor.
 */
package fr.lorveto.tipsection.detail

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.tipsection.detail.infrastructure.JsonTipDetail
import fr.lorveto.tipsection.detail.infrastructure.TipDetailDataSource
import fr.lorveto.tipsection.detail.infrastructure.TipDetailPresenter
import fr.lorveto.tipsection.detail.infrastructure.TipDetailRepository
import fr.lorveto.tipsection.detail.infrastructure.TipDetailUrlResolver
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView
import fr.lorveto.tipsection.detail.interactor.TipDetailInteractor

internal class TipDetailModule(val view: TipDetailView) {

    fun createInteractor(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        tipSectionDetailUrlChooser: TipDetailUrlResolver
    ): TipDetailInteractor {
        val isMocked = factory.isEnabled
        val checker = TipDetailDataSource()
        val url = tipSectionDetailUrlChooser.resolveUrl()

        // When isEnabled is true, a MockDataSource typed to JsonTipDetail serves the URL.
        // Otherwise the factory initialises the endpoint from the TipDetailDataSource and that
        // same URL.
        val dataSource = if (isMocked)
            MockDataSource.forVersion<Unit, JsonTipDetail>(url, JsonTipDetail::class.java) else
            factory.initForEndpoint(checker, url)

        return TipDetailInteractor(TipDetailRepository(dataSource, cacheManager, exceptionLogger), TipDetailPresenter(view))
    }
}
