/*
 * Fetches the portfolio distribution of a security account through the cached repository base
 * class and turns the JSON reply into a PortfolioDistributionResult. If both chart lists are
 * empty, the reply becomes Empty. Otherwise its error message is mapped through
 * ErrorMessageRepository: a blocking alert gives an error with no data, a warning gives the alert
 * with the data, and no alert gives the data alone. A BnpNetworkException becomes Failure instead
 * of being thrown.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage.Alert.BlockingAlert
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage.NoAlert
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage.Alert.WarningAlert
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.DistributionItem
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistribution
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistributionType
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistributionType.PortfolioDistributionTypeEmpty
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistributionType.PortfolioDistributionTypeWithBlockingError
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistributionType.PortfolioDistributionTypeWithWarning
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PortfolioDistributionRepository(
    dataSource: DataSource<PortfolioDistributionRequest, JsonPortfolioDistributionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val globalErrorMessageRepository: ErrorMessageRepository,
) : CachedRepository<PortfolioDistributionRequest, JsonPortfolioDistributionResponse>(dataSource, cacheManager, exceptionLogger) {

    fun fetchDistribution(securityAccountNumber: String): PortfolioDistributionResult =
        try {
            // Real-time quotes are always requested as the string false, and no cache key is
            // given.
            fetchAndTransform(
                param = PortfolioDistributionRequest(securityAccountNumber, realtimeQuotes = "false"),
                cacheKey = null,
                transformToEntityLambda = { mapResponse(it) }
            )
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is caught; any other exception from fetching or mapping
            // reaches the caller.
            PortfolioDistributionResult.Failure
        }

    private fun mapResponse(jsonPortfolioDistributionResponse: JsonPortfolioDistributionResponse): PortfolioDistributionResult.Success {
        return PortfolioDistributionResult.Success(jsonPortfolioDistributionResponse.toType())
    }

    private fun JsonPortfolioDistributionResponse.toType(): PortfolioDistributionType {
        // The emptiness check comes first, so an empty reply yields Empty even when errorMessage
        // holds an alert.
        return when {
            securityCharts.isEmpty() && categoryCharts.isEmpty() -> PortfolioDistributionTypeEmpty // pas de répartition à renvoyer
            else -> when (val alert = globalErrorMessageRepository.toErrorMessage(errorMessage)) {
                is BlockingAlert -> PortfolioDistributionTypeWithBlockingError(alert)
                is WarningAlert -> PortfolioDistributionTypeWithWarning(alert, toDomain())
                // With no alert, the PortfolioDistribution itself is returned as the type.
                NoAlert -> toDomain()
            }

        }

    }

    /**
     * Security entries take their name from securityName and category entries from categoryLabel.
     * Values and percentages are copied unchanged and list order is kept, which decides the colors
     * the presenter assigns by position.
     */
    private fun JsonPortfolioDistributionResponse.toDomain(): PortfolioDistribution =
        PortfolioDistribution(
            securityAccountValorization = securityAccountValorization,
            securityCharts = securityCharts.map {
                DistributionItem(
                    name = it.securityName,
                    valorizationValue = it.valorizationValue,
                    valorizationPercentage = it.valorizationPercentage
                )
            },
            categoryCharts = categoryCharts.map {
                DistributionItem(
                    name = it.categoryLabel,
                    valorizationValue = it.valorizationValue,
                    valorizationPercentage = it.valorizationPercentage
                )
            }

        )

    companion object
}
