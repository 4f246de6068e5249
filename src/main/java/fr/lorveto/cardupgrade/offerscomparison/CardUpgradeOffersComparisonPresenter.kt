/*
 * Picks the data source for the offers comparison endpoint. When the factory is enabled it returns
 * a mock from MockDataSource; otherwise it returns a real OffersComparisonDataSource that the
 * factory initialises for URL_MEG_COMPARATIF_CARTES.
 */
package fr.lorveto.cardupgrade.offerscomparison

import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonView
import fr.lorveto.cardupgrade.offerscomparison.repository.JsonCardUpgradeOffersComparisonResponse
import fr.lorveto.cardupgrade.offerscomparison.repository.OffersComparisonDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CardUpgradeOffersComparisonPresenter(
        val view: OffersComparisonView
) {

    fun createDataSource(factory: DataSourceFactory): DataSource<Unit, JsonCardUpgradeOffersComparisonResponse> {
        val isMock = factory.enabled
        val offersComparisonDataSource: OffersComparisonDataSource = OffersComparisonDataSource()
        // The !! throws NullPointerException if MockDataSource has nothing for this endpoint and
        // response type.
        return if (isMock) MockDataSource.forVersion(ServiceEndpoint.URL_MEG_COMPARATIF_CARTES, JsonCardUpgradeOffersComparisonResponse::class.java)!!
        else factory.initForEndpoint(offersComparisonDataSource, ServiceEndpoint.URL_MEG_COMPARATIF_CARTES)
    }
}
