/*
 * Validates stock, fund and bond orders against the order-summary service and turns each reply
 * into a ValidationResult. Each validate method follows one path: drop the cached entry for the
 * security, build the JSON request with the matching builder, and hand it and the cache key to
 * fetchAndTransform from CachedRepository. It then maps the reply's errorMessage through
 * ErrorMessageRepository. Blocking alerts yield a result without a summary, while warnings and
 * clean replies carry the summary built by the matching transformer. getCachedSummary reads back
 * through the same key format.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.repository

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.SummaryRequest
import fr.lorveto.bourse.transactionnel.order.validate.summary.domain.ValidationResult
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.BondsRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.FundsRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.builder.SecuritiesRequestBuilder
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.FundOrderSummaryTransformer
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.LimitOrderSummaryTransformer
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.transformer.OrderSummaryTransformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * The three builders and three transformers are paired by order type, and the data source, cache
 * manager and error reporter go straight to the CachedRepository base.
 */
class OrderSummaryRepository(dataSource: DataSource<JsonOrderSummaryRequest, JsonOrderSummaryResponse>,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter,
                             private val jsonOrderSummarySecuritiesRequestBuilder: SecuritiesRequestBuilder,
                             private val jsonOrderSummaryFundsRequestBuilder: FundsRequestBuilder,
                             private val jsonOrderSummaryBondsRequestBuilder: BondsRequestBuilder,
                             private val orderSummarySecuritiesTransformer: LimitOrderSummaryTransformer,
                             private val orderSummaryFundsTransformer: FundOrderSummaryTransformer,
                             private val orderSummaryBondsTransformer: OrderSummaryTransformer,
                             private val globalErrorMessageRepository: ErrorMessageRepository):
        CachedRepository<JsonOrderSummaryRequest, JsonOrderSummaryResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Returns null instead of throwing when the call raises BnpNetworkException; any other
     * exception reaches the caller.
     */
    fun validateSecurities(request: SummaryRequest.SecuritiesRequest): ValidationResult? = try {
        val urlPath = ServiceEndpoint.WS_ORDERVALIDATE_TITRES
        // The key is the endpoint name followed by the security code, so for code X it is that
        // name with X appended. Removing it first means no earlier summary for this security
        // remains under that key when the new request is sent.
        cacheManager.remove("${urlPath.name}${request.commonOrderSummaryRequest.securityCode}")
        // Only BlockingAlert skips the transformer, so a blocking reply never has to hold a
        // convertible summary body; the three branches cover every case this when must handle as
        // an expression.
        fetchAndTransform(jsonOrderSummarySecuritiesRequestBuilder.toSecuritiesRequest(request), "${urlPath.name}${request.commonOrderSummaryRequest.securityCode}") { jsonResponse ->
            when (val message = globalErrorMessageRepository.toErrorMessage(jsonResponse.errorMessage)) {
                is ErrorMessage.Alert.BlockingAlert -> ValidationResult.WithBlockingError(errorType = message)
                is ErrorMessage.Alert.WarningAlert -> ValidationResult.WithWarning(warning = message, entity = orderSummarySecuritiesTransformer.toLimitOrderSummary(jsonResponse))
                is ErrorMessage.NoAlert -> ValidationResult.Success(entity = orderSummarySecuritiesTransformer.toLimitOrderSummary(jsonResponse))
            }
        }
    } catch (exception: BnpNetworkException) {
        null
    }

    /**
     * Same flow as validateSecurities with the fund builder and transformer. It uses the same
     * endpoint name, so fund and securities validations for one code share and clear a single
     * cache key.
     */
    fun validateFunds(request: SummaryRequest.FundsRequest): ValidationResult? = try {
        val urlPath = ServiceEndpoint.WS_ORDERVALIDATE_TITRES
        cacheManager.remove("${urlPath.name}${request.commonOrderSummaryRequest.securityCode}")
        fetchAndTransform(jsonOrderSummaryFundsRequestBuilder.toFundsRequest(request), "${urlPath.name}${request.commonOrderSummaryRequest.securityCode}") { jsonResponse ->
            when (val message = globalErrorMessageRepository.toErrorMessage(jsonResponse.errorMessage)) {
                is ErrorMessage.Alert.BlockingAlert -> ValidationResult.WithBlockingError(errorType = message)
                is ErrorMessage.Alert.WarningAlert -> ValidationResult.WithWarning(warning = message, entity = orderSummaryFundsTransformer.toFundOrderSummary(jsonResponse))
                is ErrorMessage.NoAlert -> ValidationResult.Success(entity = orderSummaryFundsTransformer.toFundOrderSummary(jsonResponse))
            }
        }
    } catch (exception: BnpNetworkException) {
        null
    }

    /**
     * Same flow again with the bond builder and the general OrderSummaryTransformer, under that
     * same shared key.
     */
    fun validateBonds(request: SummaryRequest.BondsRequest): ValidationResult? = try {
        val urlPath = ServiceEndpoint.WS_ORDERVALIDATE_TITRES
        cacheManager.remove("${urlPath.name}${request.commonOrderSummaryRequest.securityCode}")
        fetchAndTransform(jsonOrderSummaryBondsRequestBuilder.toBondsRequest(request), "${urlPath.name}${request.commonOrderSummaryRequest.securityCode}") { jsonResponse ->
            when (val message = globalErrorMessageRepository.toErrorMessage(jsonResponse.errorMessage)) {
                is ErrorMessage.Alert.BlockingAlert -> ValidationResult.WithBlockingError(errorType = message)
                is ErrorMessage.Alert.WarningAlert -> ValidationResult.WithWarning(warning = message, entity = orderSummaryBondsTransformer.toOrderSummary(jsonResponse))
                is ErrorMessage.NoAlert -> ValidationResult.Success(entity = orderSummaryBondsTransformer.toOrderSummary(jsonResponse))
            }
        }
    } catch (exception: BnpNetworkException) {
        null
    }

    /**
     * Looks up the raw JSON summary stored under the key format the validate methods use, without
     * any network call.
     */
    fun getCachedSummary(securityCode: String): JsonOrderSummaryResponse? = try {
        val urlPath = ServiceEndpoint.WS_ORDERVALIDATE_TITRES
        // The cast to a nullable type lets a missing entry come back as null rather than failing.
        cacheManager.get("${urlPath.name}${securityCode}") as JsonOrderSummaryResponse?
    } catch (exception: CacheManager.CacheException) {
        // A CacheException while reading reaches the caller as no cached summary.
        null
    }
}
