/*
 * Loads a securities account's movement history through a cached data source and maps each
 * response into domain results. getHistory removes the cached entry under the
 * endpoint-plus-account key before fetching. findMovement calls fetchHistory directly, so it can
 * be served from the cache. fetchHistory turns network exceptions into Failure, including the one
 * raised for an unknown status label during mapping. toHistoryResult picks an empty, blocking,
 * warning or clean outcome from the response's content and error message.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.MovementStatus
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovement
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult.PortfolioMovementEmpty
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult.PortfolioMovementWithBlockingError
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult.PortfolioMovementWithWarning
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult.PortfolioMovementWithoutError
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.TransactionSide
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult as PortfolioMovementDomainResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import java.math.BigDecimal

/**
 * Inherits fetchAndTransform, which does the fetching and caching; the two extra collaborators are
 * used only to map dates and error messages.
 */
class PortfolioMovementRepository(
    dataSource: DataSource<JsonPortfolioMovementRequest, JsonPortfolioMovementResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val localDateFromEpochTransformer: LocalDateFromEpochTransformer,
    private val globalErrorMessageRepository: ErrorMessageRepository
) : CachedRepository<JsonPortfolioMovementRequest, JsonPortfolioMovementResponse>(dataSource, cacheManager, exceptionLogger) {

    /**
     * The removed key is built exactly as fetchHistory builds it, so this fetch is not answered
     * from an earlier cached response under that key.
     */
    fun getHistory(securityAccountNumber: String): PortfolioMovementResult {
        // Invalidate the cached history of this account before fetching it again
        cacheManager.remove("${ServiceEndpoint.WS_TURNOVERHISTORY_TITRES.name}$securityAccountNumber")
        return fetchHistory(securityAccountNumber)
    }

    /**
     * Returns null on a failed fetch, an empty history, a blocking error, or when no movement has
     * that turnoverReferenceId. If several movements share the id, the first one in the list wins.
     */
    fun findMovement(securityAccountNumber: String, movementId: String): PortfolioMovement? {
        val securityAccountResult = fetchHistory(securityAccountNumber)
        return when (securityAccountResult) {
            is PortfolioMovementResult.Success -> when (val movement = securityAccountResult.type) {
                is PortfolioMovementWithWarning -> movement.portfolioMovements.find { it.turnoverReferenceId == movementId }
                is PortfolioMovementWithoutError -> movement.portfolioMovements.find { it.turnoverReferenceId == movementId }
                else -> null
            }
            is PortfolioMovementResult.Failure -> null
        }
    }

    private fun fetchHistory(securityAccountNumber: String): PortfolioMovementResult {
        return try {
            // Asks for movements sorted by movementDate, newest first.
            val request = JsonPortfolioMovementRequest(securityAccountNumber, "movementDate", "desc")
            val result = fetchAndTransform(request, "${ServiceEndpoint.WS_TURNOVERHISTORY_TITRES.name}$securityAccountNumber", this::toHistoryResult)
            PortfolioMovementResult.Success(result)
        } catch (exception: BnpNetworkException) {
            PortfolioMovementResult.Failure
        }
    }

    private fun toHistoryResult(response: JsonPortfolioMovementResponse): PortfolioMovementDomainResult {
        // An empty content list gives PortfolioMovementEmpty without reading the error message at
        // all.
        return if (response.contentList.isEmpty()) {
            PortfolioMovementEmpty
        } else {
            // A blocking alert drops the movements, while a warning keeps them next to the alert.
            when (val error = globalErrorMessageRepository.toErrorMessage(response.errorMessage)) {
                is ErrorMessage.Alert.BlockingAlert -> PortfolioMovementWithBlockingError(error)
                is ErrorMessage.Alert.WarningAlert -> PortfolioMovementWithWarning(error, response.toMovements())
                is ErrorMessage.NoAlert -> PortfolioMovementWithoutError(response.toMovements())
            }
        }
    }

    private fun JsonPortfolioMovementResponse.toMovements(): List<PortfolioMovement> {
        return contentList.map { movement ->
            PortfolioMovement(
                securityName = movement.securityName,
                movementDate = localDateFromEpochTransformer.transform(movement.movementDate),
                movementAmount = movement.movementAmount,
                movementStatusLabel = movement.movementStatusLabel.toMovementStatus(),
                movementQuantity = movement.movementQuantity,
                turnoverReferenceId = movement.turnoverReferenceId,
                operationName = movement.operationName,
                typePossibility = movement.movementQuantity.toMovementDirection()
            )
        }
    }

    /**
     * Only strictly positive quantities count as purchases: 5 gives BUY, while 0 and -3 both give
     * SELL.
     */
    private fun BigDecimal.toMovementDirection(): TransactionSide {
        return if (this > BigDecimal.ZERO) {
            TransactionSide.BUY
        } else {
            TransactionSide.SELL
        }
    }

    /**
     * Matches the exact labels, case and accents included; any other text throws.
     */
    private fun String.toMovementStatus(): MovementStatus {
        return when (this) {
            "Comptabilisé" -> MovementStatus.COMPTABILISE
            "En cours de comptabilisation" -> MovementStatus.EN_COURS_COMPTABILISATION
            else -> throw MovementException("portfolio movement status not match")
        }
    }

    /**
     * Subclass of the exception caught in fetchHistory, used to reject unknown status labels.
     */
    internal data class MovementException(override val message: String) : BnpNetworkException(message)

    companion object
}
