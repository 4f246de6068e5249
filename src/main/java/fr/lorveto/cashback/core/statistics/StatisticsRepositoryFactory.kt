package fr.lorveto.cashback.core.statistics

import fr.lorveto.cashback.core.statistics.repository.JsonCashbackStatisticsDataResponse
import fr.lorveto.cashback.core.statistics.repository.JsonCashbackStatisticsResponse
import fr.lorveto.cashback.core.statistics.repository.StatisticsDataSource
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import org.threeten.bp.Clock
import org.threeten.bp.g
import org.threeten.bp.k
import org.threeten.bp.r
import java.math.BigDecimal

/**
 * Wires a StatisticsRepository to either a mocked or a real statistics data source for the
 * cashback statistics endpoint.
 */
class StatisticsRepositoryFactory {
    fun createStatisticsRepository(
        clock: Clock,
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
    ): StatisticsRepository {
        val dataSource = StatisticsDataSource(apimMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.WS_CASHBACK_STATISTICS
        // Canned response served when mocking is enabled
        val mockDataSourceResponse = NetworkResponse.ResponseWithCode(
            code = 200,
            response = JsonCashbackStatisticsResponse(
                cashbackStatistics = JsonCashbackStatisticsDataResponse(
                    date = k.w(g.V(), r.j_3),
                    cashbackCount = 1,
                    totalPendingCashbackAmount = BigDecimal("76.3"),
                    totalValidatedCashbackAmount = BigDecimal("0.0"),
                    totalPaidCashbackAmount = BigDecimal("1456.32")
                )
            )
        )
        // Mock mode never reaches the network; the canned 200 response is returned for every
        // parameter, so byMonth has no effect on the data.
        val statisticsDataSource = if (isMocked) {
            MockDataSource2(
                endPoint = endPoint,
                mockedResponse = mockDataSourceResponse
            )
        } else {
            // Uses a data source registered for this base URL and endpoint if one exists,
            // otherwise falls back to the default one built around the APIM data source.
            dataSourceFactory.findDataSource(
                dataSourceLookup = dataSource,
                baseUrl = baseUrl,
                endPoint = endPoint
            ) ?: dataSourceFactory.createDefaultDataSource(
                dataSource = dataSource,
                endPoint = endPoint
            )
        }

        return StatisticsRepository(
            clock = clock,
            dataSource = statisticsDataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }
}
