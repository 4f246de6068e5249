/*
 * Assembles a StatisticsRepository around one of two data sources chosen by isMocked: a
 * MockDataSource2 that replays a fixed 200 response, or the network StatisticsDataSource bound by
 * the DataSourceFactory to baseUrl and the cashback statistics endpoint. Both sources share the
 * same endpoint value and the same request and response types, so the repository built at the end
 * works the same way with either.
 */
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
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import java.math.BigDecimal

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
        // The same endpoint identifies both the mock source and the real source.
        val endPoint = ServiceEndpoint.WS_CASHBACK_STATISTICS
        // Canned response served when mocking is enabled
        val mockDataSourceResponse = NetworkResponse.ResponseWithCode(
            httpCode = 200,
            response = JsonCashbackStatisticsResponse(
                cashbackStatistics = JsonCashbackStatisticsDataResponse(
                    date = OffsetDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT, ZoneOffset.UTC),
                    cashbackCount = 1,
                    totalPendingCashbackAmount = BigDecimal("76.3"),
                    totalValidatedCashbackAmount = BigDecimal("0.0"),
                    totalPaidCashbackAmount = BigDecimal("1456.32")
                )
            )
        )
        // Both branches yield a source that takes a Boolean (the byMonth flag) and returns a
        // NetworkResponse of JsonCashbackStatisticsResponse, which is the exact type
        // StatisticsRepository expects.
        val statisticsDataSource = if (isMocked) {
            MockDataSource2<Boolean, NetworkResponse<JsonCashbackStatisticsResponse>>(
                service = endPoint,
                mockedResponse = mockDataSourceResponse
            )
        } else {
            // The APIM data source resolved against this base URL and endpoint.
            dataSourceFactory.initWithBaseUrl(dataSource, baseUrl, endPoint)
        }

        // The injected clock is passed on so the repository can date responses that carry no date;
        // the mock response itself uses the system date at midnight UTC.
        return StatisticsRepository(
            clock = clock,
            dataSource = statisticsDataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }
}
