/*
 * Builds the PortfolioSynthesisRepository and picks its data source once, at creation. When the
 * factory is enabled it uses a mock source for the WS_PORTFOLIO_TITRES endpoint; otherwise it uses
 * the remote source set up for that endpoint. All other dependencies are passed through unchanged.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.JsonPortfolioSynthesisResponse
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisRemoteDataSource
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint.WS_PORTFOLIO_TITRES

class SynthesisRepositoryFactory {

    /**
     * factory.isEnabled is read only here, so changing it later does not affect a repository
     * already built. Both branches use the same endpoint, and the mock is typed to
     * JsonPortfolioSynthesisResponse.
     */
    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        portfolioSynthesisFilterInMemoryRepository: PortfolioSynthesisFilterState,
        globalErrorMessageRepository: ErrorMessageRepository
    ) = PortfolioSynthesisRepository(
        dataSource = if (factory.isEnabled)
            MockDataSource.forVersion(
                WS_PORTFOLIO_TITRES,
                JsonPortfolioSynthesisResponse::class.java
            )
        else
            factory.initForEndpoint(
                PortfolioSynthesisRemoteDataSource(),
                WS_PORTFOLIO_TITRES
            ),
        cacheManager = cacheManager,
        exceptionLogger = exceptionLogger,
        portfolioSynthesisFilterInMemoryRepository = portfolioSynthesisFilterInMemoryRepository,
        globalErrorMessageRepository = globalErrorMessageRepository
    )
}
