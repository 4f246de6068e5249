/*
 * Builds synthesis requests from the account number and the sort choice held in the in-memory
 * filter state, and runs them through the base repository's load. It maps the JSON reply to a
 * PortfolioTitreState according to the global error message. Network exceptions become a Failure
 * result; any other exception propagates to the caller.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.common.SortOrder
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitre
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitreState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.Locale

class PortfolioSynthesisRepository(
    dataSource: DataSource<PortfolioSynthesisRequest, JsonPortfolioSynthesisResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val portfolioSynthesisFilterInMemoryRepository: PortfolioSynthesisFilterState,
    private val globalErrorMessageRepository: ErrorMessageRepository
) : DataRepository<PortfolioSynthesisRequest, JsonPortfolioSynthesisResponse, PortfolioTitreState>(
    dataSource, cacheManager, exceptionLogger
) {

    override fun buildCacheKey(param: PortfolioSynthesisRequest): String? {
        return null
    }

    override fun transformResponse(response: JsonPortfolioSynthesisResponse): PortfolioTitreState {
        return when {
            // An empty contentList yields Empty before errorMessage is read, so an error sent with
            // no lines is not surfaced.
            response.contentList.isEmpty() -> PortfolioTitreState.Empty
            else -> {
                // A blocking alert replaces the lines entirely, while a warning keeps them
                // alongside the message.
                when (val errorMessage = globalErrorMessageRepository.toErrorMessage(response.errorMessage)) {
                    is ErrorMessage.Alert.BlockingAlert -> PortfolioTitreState.WithBlockingError(errorMessageType = errorMessage)
                    is ErrorMessage.Alert.WarningAlert -> PortfolioTitreState.WithWarning(errorMessageType = errorMessage, portfolioTitres = mapTitres(response))
                    is ErrorMessage.NoAlert -> PortfolioTitreState.WithoutError(portfolioTitres = mapTitres(response))
                }
            }
        }
    }

    /**
     * The first four fields use !!, so a null in any of them throws NullPointerException and fails
     * the whole mapping. The remaining fields may be null.
     */
    private fun mapTitres(response: JsonPortfolioSynthesisResponse): List<PortfolioTitre> {
        return response.contentList.map {
            PortfolioTitre(
                it.securityName!!,
                it.categoryLabel!!,
                it.quantityOwned!!,
                it.valorizationValuation!!,
                it.averagePrice,
                it.currentQuote,
                it.profitLossPercentage,
                it.profitLossValorisation,
                it.securityCode
            )
        }
    }

    /**
     * Identical to loadSynthesis except that realtimeQuotes is "true". The sort order and column
     * are read fresh from the filter state on every call.
     */
    fun loadRealtimeSynthesis(securityAccountNumber: String): PortfolioSynthesisResult {
        return try {
            val portfolioSynthesisRequest = PortfolioSynthesisRequest(
                toSortTypeParam(portfolioSynthesisFilterInMemoryRepository.sortType),
                securityAccountNumber,
                "true",
                toSortColumnName(portfolioSynthesisFilterInMemoryRepository.sortColumn)
            )
            PortfolioSynthesisResult.Success(portfolioTitreType = load(param = portfolioSynthesisRequest))
        } catch (e: BnpNetworkException) {
            PortfolioSynthesisResult.Failure
        }
    }

    fun loadSynthesis(securityAccountNumber: String): PortfolioSynthesisResult {
        return try {
            val portfolioSynthesisRequest = PortfolioSynthesisRequest(
                toSortTypeParam(portfolioSynthesisFilterInMemoryRepository.sortType),
                securityAccountNumber,
                "false",
                toSortColumnName(portfolioSynthesisFilterInMemoryRepository.sortColumn)
            )
            PortfolioSynthesisResult.Success(portfolioTitreType = load(param = portfolioSynthesisRequest))
        } catch (e: BnpNetworkException) {
            PortfolioSynthesisResult.Failure
        }
    }

    private fun toSortTypeParam(sortType: SortOrder): String {
        // Sends the enum constant's name in lower case using French locale rules. For example, a
        // constant named DESC would be sent as "desc".
        return sortType.name.lowercase(Locale.FRANCE)
    }

    private fun toSortColumnName(sortColumnEnum: PortfolioSortColumn): String {
        // The when is exhaustive, so adding a PortfolioSortColumn constant will not compile until
        // it gets a mapping. The strings match the response field names that mapTitres reads.
        return when (sortColumnEnum) {
            PortfolioSortColumn.LIBELLE -> "securityName"
            PortfolioSortColumn.QUANTITE -> "quantityOwned"
            PortfolioSortColumn.MONTANT_TOTAL -> "valorizationValuation"
            PortfolioSortColumn.COURS -> "currentQuote"
            PortfolioSortColumn.VALUES -> "profitLossValorisation"
        }
    }

}
