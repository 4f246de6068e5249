/*
 * Checks how PortfolioSynthesisRepository turns the bank's synthesis answer into portfolio lines
 * wrapped in an error state. A stub data source records each request and returns whatever the
 * given lambda produces: parsed JSON, a hand-built response, or a thrown NetworkException. The
 * filter state sets the sort column and order written into the request, and the load method chosen
 * sets the realtime flag. The first error message's severity picks the state that wraps the lines.
 */
package fr.lorveto.bourse

import androidx.collection.SimpleArrayMap
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.JsonErrorMessageResponse
import fr.lorveto.bourse.transactionnel.portefeuille.common.SortOrder
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitreState
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.JsonPortfolioSynthesisResponse
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisRepository
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisRequest
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger

class PortfolioSynthesisRepositoryTest {

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    /**
     * unknownField has no counterpart in the response type, yet the parse succeeds, so the shared
     * mapper ignores unknown properties.
     */
    private val bankAnswer = """
        {"contentList": [
          {"securityName": "AIR LIQUIDE", "securityCode": "FR0000120073", "categoryLabel": "Actions",
           "quantityOwned": 12, "valorizationValuation": 1980.40, "averagePrice": 150.10,
           "currentQuote": 165.03, "profitLossPercentage": 9.95, "profitLossValorisation": 179.16,
           "unknownField": "skipped"}
        ], "errorMessage": []}
    """.trimIndent()

    /**
     * Collects every request sent through the stub, in order, across all repositories built in one
     * test.
     */
    private var requests = mutableListOf<PortfolioSynthesisRequest>()

    /**
     * The answer lambda runs on each execute, so a throwing lambda drives the failure path; a test
     * that passes no filter gets a default filter state.
     */
    private fun repository(answer: () -> JsonPortfolioSynthesisResponse, filter: PortfolioSynthesisFilterState = PortfolioSynthesisFilterState()) =
        PortfolioSynthesisRepository(
            object : DataSource<PortfolioSynthesisRequest, JsonPortfolioSynthesisResponse> {
                override fun validate(param: PortfolioSynthesisRequest) {}
                override fun execute(param: PortfolioSynthesisRequest): JsonPortfolioSynthesisResponse {
                    requests.add(param)
                    return answer()
                }
            },
            CacheManager(SimpleArrayMap(), 1000),
            reporter,
            filter,
            ErrorMessageRepository(),
        )

    @Test
    fun `the bank's synthesis answer becomes the portfolio lines, asked in the chosen order`() {
        val filter = PortfolioSynthesisFilterState().apply {
            sortColumn = PortfolioSortColumn.MONTANT_TOTAL
            sortType = SortOrder.DESC
        }
        // MONTANT_TOTAL with DESC becomes the column valorizationValuation and the order desc in
        // the request.
        val result = repository({ NetworkObjectMapper.mapper.readValue(bankAnswer, JsonPortfolioSynthesisResponse::class.java) }, filter)
            .loadSynthesis("00012345678")

        val titres = ((result as PortfolioSynthesisResult.Success).portfolioTitreType as PortfolioTitreState.WithoutError).portfolioTitres
        assertEquals(listOf("AIR LIQUIDE"), titres.map { it.securityName })
        // The quantity of 12 comes out as a BigInteger.
        assertEquals(BigInteger.valueOf(12), titres[0].quantityOwned)
        assertEquals("FR0000120073", titres[0].securityCode)
        // loadSynthesis sends false as its flag, where loadRealtimeSynthesis in the next test
        // sends realtimeQuotes true.
        assertEquals(PortfolioSynthesisRequest("desc", "00012345678", "false", "valorizationValuation"), requests.single())
    }

    @Test
    fun `the first error message decides, severities 1 and 2 block, 3 and 4 warn, others show nothing`() {
        val line = NetworkObjectMapper.mapper.readValue(bankAnswer, JsonPortfolioSynthesisResponse::class.java).contentList
        // Each severity becomes one error message with code E plus the severity and text Message
        // plus the severity, kept in the given order next to the same single line.
        fun load(vararg severities: String) = (repository({
            JsonPortfolioSynthesisResponse(line, severities.map { JsonErrorMessageResponse(it, "E$it", "Message $it") })
        }).loadRealtimeSynthesis("1") as PortfolioSynthesisResult.Success).portfolioTitreType

        // With severities 2 then 3, only the first counts, so the state is blocking and carries E2
        // and Message 2 as a BlockingAlert.
        val blocking = load("2", "3") as PortfolioTitreState.WithBlockingError
        assertEquals(ErrorMessage.Alert.BlockingAlert("E2", "Message 2"), blocking.errorMessageType)
        // A warning keeps the lines, here the single parsed line.
        val warning = load("4") as PortfolioTitreState.WithWarning
        assertEquals(1, warning.portfolioTitres.size)
        // Severity 5 lies outside 1 to 4, so the lines come with no message.
        assertTrue(load("5") is PortfolioTitreState.WithoutError)
        assertEquals("true", requests.last().realtimeQuotes)
    }

    @Test
    fun `no lines give the empty state, and a network failure gives Failure`() {
        // No lines give Empty even next to a severity 1 error, so an empty list wins over a
        // blocking message.
        assertEquals(
            PortfolioSynthesisResult.Success(PortfolioTitreState.Empty),
            repository({ JsonPortfolioSynthesisResponse(emptyList(), listOf(JsonErrorMessageResponse("1", "E1", "x"))) }).loadSynthesis("1")
        )
        // A NetworkException thrown by the data source ends as Failure instead of propagating out
        // of loadSynthesis.
        assertEquals(
            PortfolioSynthesisResult.Failure,
            repository({ throw DataSource.NetworkException("offline") }).loadSynthesis("1")
        )
    }
}
