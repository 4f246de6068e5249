/*
 * Builds the repository that loads portfolio distribution data for the WS_PORTFOLIOCHARTS_TITRES
 * endpoint. factory.enabled picks the data source, which is either a mock or a network source.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.JsonPortfolioDistributionResponse
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionDataSource
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionRepository
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PortfolioDistributionProvider(val view: PortfolioDistributionView) {

    /**
     * CacheManager, ErrorReporter and ErrorMessageRepository go unchanged to
     * PortfolioDistributionRepository, so only the data source depends on the factory. Each call
     * builds a new repository.
     */
    fun createDistributionRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter, globalErrorMessageRepository : ErrorMessageRepository): PortfolioDistributionRepository {
        val distributionDataSource = PortfolioDistributionDataSource()
        // In mock mode the response is read from a local source instead of the network
        val datasource = if (factory.enabled) {
            // The mock is keyed on the same endpoint as the network branch, so switching modes
            // changes where data comes from but not which service it stands for.
            MockDataSource.forVersion(ServiceEndpoint.WS_PORTFOLIOCHARTS_TITRES, JsonPortfolioDistributionResponse::class.java)
        } else {
            // The factory wraps the PortfolioDistributionDataSource created at the start of this
            // call, so each repository gets its own instance to wrap.
            factory.initForEndpoint(distributionDataSource, ServiceEndpoint.WS_PORTFOLIOCHARTS_TITRES)
        }
        // The repository gets whichever source the if expression chose and knows nothing of the
        // mock flag.
        return PortfolioDistributionRepository(datasource, cacheManager, exceptionLogger, globalErrorMessageRepository )
    }
}
