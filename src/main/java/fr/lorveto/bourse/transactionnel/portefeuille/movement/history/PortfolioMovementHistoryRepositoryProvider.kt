/*
 * Assembles a PortfolioMovementRepository for the movement history endpoint and picks its data
 * source from the factory's isEnabled flag. When the flag is set, a MockDataSource is built for
 * the WS_TURNOVERHISTORY_TITRES version with the response class. Otherwise the factory binds a
 * PortfolioMovementHistoryDataSource to that endpoint. The repository then gets the chosen source
 * together with the caller's cache, error reporter and error message repository.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.JsonPortfolioMovementRequest
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.JsonPortfolioMovementResponse
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementHistoryDataSource
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import org.threeten.bp.ZoneId

class PortfolioMovementHistoryRepositoryProvider(
    val view: MovementHistoryView
) {

    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        globalErrorMessageRepository: ErrorMessageRepository
    ): PortfolioMovementRepository {

        // When true, the factory is read only for this flag and is not used to build the source.
        val isgliIsInMockMode = factory.isEnabled

        // Created on every call, though only the non-mock branch below passes it to the factory.
        val fileName = PortfolioMovementHistoryDataSource()

        val portfolioMovementHistoryDataSource: DataSource<JsonPortfolioMovementRequest, JsonPortfolioMovementResponse> =
            if (isgliIsInMockMode) {
                // we are in mock, so we can take local data from file system
                MockDataSource.forVersion(
                    ServiceEndpoint.WS_TURNOVERHISTORY_TITRES,
                    JsonPortfolioMovementResponse::class.java
                )
            } else {
                factory.initForEndpoint(
                    fileName,
                    ServiceEndpoint.WS_TURNOVERHISTORY_TITRES
                )
            }

        // The date transformer uses the device's default time zone at creation time, so the same
        // movement timestamp can map to different calendar dates on devices set to different
        // zones.
        return PortfolioMovementRepository(
            dataSource = portfolioMovementHistoryDataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
            localDateFromEpochTransformer = LocalDateFromEpochTransformer(ZoneId.systemDefault()),
            globalErrorMessageRepository = globalErrorMessageRepository
        )
    }
}
