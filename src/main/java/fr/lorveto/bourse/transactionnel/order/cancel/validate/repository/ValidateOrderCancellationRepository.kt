/*
 * Validates a cancellation by reference through the shared DataRepository load path and turns the
 * service reply into a domain result. The reply's error list is mapped through the global error
 * message repository. That message decides between a blocking error, a warning with the entity, or
 * a success with the entity. A BnpNetworkException thrown during loading is swallowed into a null
 * result.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate.repository

import fr.lorveto.bourse.transactionnel.order.cancel.validate.domain.ValidateOrderCancellationEntity
import fr.lorveto.bourse.transactionnel.order.cancel.validate.domain.ValidateOrderCancellationResult
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer

class ValidateOrderCancellationRepository(
    dataSource: DataSource<JsonValidateOrderCancellationRequest, JsonValidateOrderCancellationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val localDateTimeFromEpochTransformer: LocalDateTimeFromEpochTransformer,
    private val globalErrorMessageRepository: ErrorMessageRepository,
) : DataRepository<JsonValidateOrderCancellationRequest, JsonValidateOrderCancellationResponse, ValidateOrderCancellationResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * Returns null for every request, so no request-specific cache key is provided.
     */
    override fun buildCacheKey(param: JsonValidateOrderCancellationRequest): String? = null

    /**
     * A blocking alert carries no entity, so the reply's date is never converted for it. Any other
     * message that is not a warning alert falls into the success branch.
     */
    override fun transformResponse(response: JsonValidateOrderCancellationResponse): ValidateOrderCancellationResult =
        when (val errorMessage = response.toErrorMessage()) {
            is ErrorMessage.Alert.BlockingAlert -> ValidateOrderCancellationResult.WithBlockingError(errorMessage)
            is ErrorMessage.Alert.WarningAlert -> ValidateOrderCancellationResult.WithWarning(
                errorMessage,
                response.toDomain()
            )
            else -> ValidateOrderCancellationResult.Success(response.toDomain())
        }

    /**
     * Returns null when load throws a BnpNetworkException, which the interactor then treats as a
     * technical failure.
     */
    fun findByOrderReference(orderReference: String): ValidateOrderCancellationResult? {
        var result: ValidateOrderCancellationResult? = null
        try {
            result = load(JsonValidateOrderCancellationRequest(orderReference))
        } catch (_: BnpNetworkException) {
        }
        return result
    }

    /**
     * Converts the epoch cancellation date into a date-time through the injected transformer. It
     * runs only for warning and success results.
     */
    private fun JsonValidateOrderCancellationResponse.toDomain() =
        ValidateOrderCancellationEntity(
            cancellationDate = localDateTimeFromEpochTransformer.transform(cancellationDate!!),
            orderReference = orderReference
        )

    private fun JsonValidateOrderCancellationResponse.toErrorMessage() =
        globalErrorMessageRepository.toErrorMessage(errorMessage)
}
