/*
 * Loads the detail of one portfolio movement, identified by security account number and turnover
 * reference, through the shared DataRepository machinery and maps the JSON response to a
 * PortfolioMovementDetailOutcome. fetchMovementDetail builds the request and hands it to the
 * inherited load. transformResponse first resolves the response's error message through
 * ErrorMessageRepository, then builds the domain entity from the response fields when the alert
 * allows it.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.repository

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.domain.PortfolioMovementDetail
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.domain.PortfolioMovementDetailOutcome
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer

class PortfolioMovementDetailRepository(
    dataSource: DataSource<JsonPortfolioMovementDetailRequest, JsonPortfolioMovementDetailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val localDateFromEpochTransformer: LocalDateFromEpochTransformer,
    private val globalErrorMessageRepository: ErrorMessageRepository
) : DataRepository<JsonPortfolioMovementDetailRequest, JsonPortfolioMovementDetailResponse, PortfolioMovementDetailOutcome>(
    dataSource, cacheManager, exceptionLogger
) {
    /**
     * Returns null for every request, so no key is derived from the account number or the
     * reference.
     */
    override fun buildCacheKey(param: JsonPortfolioMovementDetailRequest): String? = null

    // A network failure yields null instead of an outcome
    fun fetchMovementDetail(securityAccountNumber: String, turnoverReferenceId: String) =
        try {
            load(JsonPortfolioMovementDetailRequest(securityAccountNumber, turnoverReferenceId))
        } catch (networkException: NetworkException) {
            // Only NetworkException becomes null; any other exception thrown by load still reaches
            // the caller.
            null
        }

    override fun transformResponse(response: JsonPortfolioMovementDetailResponse): PortfolioMovementDetailOutcome {
        // A blocking alert yields no entity, and a warning carries both the alert and the entity.
        // No alert returns the bare PortfolioMovementDetail, which therefore must itself be a
        // PortfolioMovementDetailOutcome.
        return when (val errorMessage = globalErrorMessageRepository.toErrorMessage(response.errorMessage)) {
            is ErrorMessage.Alert.BlockingAlert -> PortfolioMovementDetailOutcome.BlockingErrorOutcome(errorMessage)
            is ErrorMessage.Alert.WarningAlert -> PortfolioMovementDetailOutcome.WarningOutcome(
                errorMessage,
                entity = response.toPortfolioMovement()
            )
            is ErrorMessage.NoAlert -> response.toPortfolioMovement()
        }
    }

    /**
     * Every field except channelLabel and currencyLabel is forced with !!, so a response missing
     * any of them throws NullPointerException. movementDate is converted to a date by the injected
     * transformer.
     */
    private fun JsonPortfolioMovementDetailResponse.toPortfolioMovement() =
        PortfolioMovementDetail(
            securityName = pthCommonModel.securityName!!,
            securityCode = pthCommonModel.securityCode!!,
            movementDate = localDateFromEpochTransformer.transform(pthCommonModel.movementDate!!),
            turnoverReferenceId = pthCommonModel.turnoverReferenceId!!,
            depositCountry = depositCountry!!,
            movementCharacteristics = movementCharacteristics!!,
            channelLabel = channelLabel,
            netAmount = netAmount!!,
            currencyLabel = currencyLabel
        )
}
