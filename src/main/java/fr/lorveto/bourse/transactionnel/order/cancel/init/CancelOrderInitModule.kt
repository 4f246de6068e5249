package fr.lorveto.bourse.transactionnel.order.cancel.init

import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.CancelOrderInitView
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.InitCancelOrderRemoteDataSource as CancelOrderDataSourceConfiguration
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.InitCancelOrderRepository
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.JsonCancelOrderResponse
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer
import org.threeten.bp.ZoneId

/**
 * The two transformers built here are meant to be passed back into createRepository, which needs
 * one of each.
 */
class CancelOrderInitModule(val view: CancelOrderInitView) {

    /**
     * Initialize a dateTime time stamp transformer in order to translate epoch time stamps
     * to local dates and times in the system default zone
     */
    fun createDateTimeTransformer() = LocalDateTimeFromEpochTransformer(ZoneId.systemDefault())


    /**
     * Epoch values become dates in the device's current zone, so the same timestamp can give a
     * different LocalDate on devices set to other zones.
     */
    fun createDateTransformer() = LocalDateFromEpochTransformer(ZoneId.systemDefault())

    /**
     * Initialize the repository for the cancel order feature
     * @param factory A factory to create a real or mocked data source
     * @param cacheManager A cache manager responsible of caching the repository result set
     * @param exceptionLogger A logger responsible of reporting the thrown errors
     * @param dateTransformer A date time stamp transformer in order to translate the DTO objects to their domain data class counterparts
     * @param dateTimeTransformer A date time stamp transformer in order to translate the DTO objects to their domain data class counterparts
     * @see CacheManager
     * @see ErrorReporter
     */
    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        dateTransformer: LocalDateFromEpochTransformer,
        dateTimeTransformer: LocalDateTimeFromEpochTransformer,
        globalErrorMessageRepository: ErrorMessageRepository
    ): InitCancelOrderRepository {
        // When the factory reports mocking enabled, a canned JsonCancelOrderResponse stands in and
        // dataSourceConfiguration goes unused.
        val isMockEnabled = factory.isEnabled
        val dataSourceConfiguration = CancelOrderDataSourceConfiguration()
        return InitCancelOrderRepository(
            if (isMockEnabled) {
                MockDataSource.forVersion(
                    ServiceEndpoint.WS_ORDERCANCELVALIDATE_TITRES,
                    JsonCancelOrderResponse::class.java
                )
            } else {
                // Both branches target WS_ORDERCANCELVALIDATE_TITRES, so switching mocks on or off
                // never changes which service the repository represents.
                factory.initForEndpoint(
                    dataSourceConfiguration,
                    ServiceEndpoint.WS_ORDERCANCELVALIDATE_TITRES
                )
            }, cacheManager, exceptionLogger, dateTransformer, dateTimeTransformer, globalErrorMessageRepository)
    }

}
