/*
 * Builds the repositories and date transformer for the portfolio movement screens. Each repository
 * factory picks a mock or a real data source from the DataSourceFactory flag, then wraps it with
 * the shared cache, error reporter, transformer and error message repository. The detail and
 * history builders follow the same steps but use their own endpoint and JSON response type.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.PortfolioMovementDetailView
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository.JsonPortfolioMovementDetailResponse
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository.PortfolioMovementDetailRemoteDataSource
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository.PortfolioMovementDetailRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.JsonPortfolioMovementResponse
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementHistoryDataSource
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository.PortfolioMovementRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import org.threeten.bp.ZoneId

class PortfolioMovementDetailModule(val view: PortfolioMovementDetailView) {

    fun createDetailRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter, transformer: LocalDateFromEpochTransformer , globalErrorMessageRepository: ErrorMessageRepository): PortfolioMovementDetailRepository {
        // The factory flag alone picks the branch: true serves canned data for the endpoint, false
        // uses the real data source.
        val isMock = factory.isEnabled
        // This object is built on both paths but is only passed on in the non-mock branch.
        val localDataSource = PortfolioMovementDetailRemoteDataSource() // Get acces Detail remote datasource
        val serviceEndpoint = ServiceEndpoint.WS_TURNOVERDETAILS_TITRES
        val remoteDataSource = if (isMock) {

            // The mock is keyed by the endpoint and the response class, so it must match the type
            // the detail repository parses.
            MockDataSource.forVersion(serviceEndpoint, JsonPortfolioMovementDetailResponse::class.java)
        } else {
            factory.initForEndpoint(localDataSource, serviceEndpoint)
        }
        // The repository gets whichever source was chosen, so the code that calls it works the
        // same with mock or real data.
        val detailCacheRepository = PortfolioMovementDetailRepository(remoteDataSource, cacheManager, exceptionLogger, transformer, globalErrorMessageRepository)
        return  detailCacheRepository
    }


    /**
     * This mirrors createDetailRepository with the history endpoint and
     * JsonPortfolioMovementResponse. Keep the endpoint and response class paired if either one
     * changes.
     */
    fun createHistoryRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter, transformer: LocalDateFromEpochTransformer , globalErrorMessageRepository: ErrorMessageRepository): PortfolioMovementRepository {
        val isMock = factory.isEnabled
        val localDataSource = PortfolioMovementHistoryDataSource() // Get Acces Historic remote datasource
        val serviceEndpoint = ServiceEndpoint.WS_TURNOVERHISTORY_TITRES
        val remoteDataSource = if (isMock) {
            MockDataSource.forVersion(serviceEndpoint, JsonPortfolioMovementResponse::class.java)
        } else {
            factory.initForEndpoint(localDataSource, serviceEndpoint)
        }
        // Instantiates the historic repository which manages datas and cache
        val historyRepository = PortfolioMovementRepository(remoteDataSource, cacheManager, exceptionLogger, transformer, globalErrorMessageRepository)
        return  historyRepository
    }

    fun createDateTransformer():LocalDateFromEpochTransformer {
        // The zone is read once per call, so a transformer built here keeps that zone even if the
        // device zone later changes.
        val zoneId = ZoneId.systemDefault()
        val dateTransformer = LocalDateFromEpochTransformer(zoneId)
        return  dateTransformer
    }

}
