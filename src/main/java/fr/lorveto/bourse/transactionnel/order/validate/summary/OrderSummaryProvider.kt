/*
 * Assembles the order summary repository and the date transformers used around it.
 * createOrderSummaryRepository picks the data source from the factory's enabled flag, either a
 * canned mock response or the remote source registered for the order-validation endpoint. It then
 * passes that source, together with the caller's cache manager, error reporter, request builders,
 * transformers and error-message repository, into a new repository. The date factories build their
 * transformers with the device's default time zone.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryResponse
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRemoteDataSource
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.BondsRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.FundsRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.SecuritiesRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.FundOrderSummaryTransformer
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.LimitOrderSummaryTransformer
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.OrderSummaryTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer
import org.threeten.bp.ZoneId

class OrderSummaryProvider {

    /**
     * Each call returns a new repository with its own data source; the securities, funds and bonds
     * builders and transformers are all handed to a repository that talks to the single endpoint
     * chosen below.
     */
    fun createOrderSummaryRepository(factory: DataSourceFactory,
                                     cacheManager: CacheManager,
                                     exceptionLogger: ErrorReporter,
                                     jsonOrderSummarySecuritiesRequestBuilder: SecuritiesRequestBuilder,
                                     jsonOrderSummaryFundsRequestBuilder: FundsRequestBuilder,
                                     jsonOrderSummaryBondsRequestBuilder: BondsRequestBuilder,
                                     orderSummarySecuritiesTransformer: LimitOrderSummaryTransformer,
                                     orderSummaryFundsTransformer: FundOrderSummaryTransformer,
                                     orderSummaryBondsTransformer: OrderSummaryTransformer,
                                     globalErrorMessageRepository: ErrorMessageRepository) : OrderSummaryRepository {

        val shouldUseMock = factory.enabled
        val liveDataSource = OrderSummaryRemoteDataSource()


        // An enabled factory selects the mock, which serves JsonOrderSummaryResponse data
        // registered for WS_ORDERVALIDATE_TITRES; a disabled one wraps the remote source for that
        // same endpoint through initForEndpoint.
        val orderSummaryDataSource: DataSource<JsonOrderSummaryRequest, JsonOrderSummaryResponse> = if (shouldUseMock) {
            MockDataSource.forVersion(ServiceEndpoint.WS_ORDERVALIDATE_TITRES, JsonOrderSummaryResponse::class.java)
        } else {
            factory.initForEndpoint(liveDataSource, ServiceEndpoint.WS_ORDERVALIDATE_TITRES)
        }

        // The data source, cache manager and error reporter are passed by position, so their order
        // must match the repository's constructor; the rest are named.
        return OrderSummaryRepository(
                orderSummaryDataSource, cacheManager, exceptionLogger,
                jsonOrderSummarySecuritiesRequestBuilder = jsonOrderSummarySecuritiesRequestBuilder,
                jsonOrderSummaryFundsRequestBuilder = jsonOrderSummaryFundsRequestBuilder,
                jsonOrderSummaryBondsRequestBuilder = jsonOrderSummaryBondsRequestBuilder,
                orderSummarySecuritiesTransformer = orderSummarySecuritiesTransformer,
                orderSummaryFundsTransformer = orderSummaryFundsTransformer,
                orderSummaryBondsTransformer = orderSummaryBondsTransformer,
                globalErrorMessageRepository = globalErrorMessageRepository
        )
    }

    /**
     * ZoneId.systemDefault() is read at each call, so each transformer holds the default zone in
     * force when it was created, not any later change.
     */
    fun createLocalDateTimeTransformer(): LocalDateTimeFromEpochTransformer {
        return LocalDateTimeFromEpochTransformer(ZoneId.systemDefault())
    }

    /**
     * Built with the same default-zone rule as the date-time transformer above.
     */
    fun createLocalDateTransformer(): LocalDateFromEpochTransformer {
        return LocalDateFromEpochTransformer(ZoneId.systemDefault())
    }
}
