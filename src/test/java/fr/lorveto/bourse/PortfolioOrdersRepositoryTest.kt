/*
 * Loads a portfolio's orders through PortfolioOrdersRepository, with a stub data source that
 * records each request and parses a given JSON answer. OrderStatusBuilder turns each status code
 * into an OrderStatus, and the result is Success, Idle or Loading depending on the list's content.
 * The recorded request shows which sort the repository asks the bank for.
 */
package fr.lorveto.bourse

import androidx.collection.SimpleArrayMap
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.OrderStatus
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.PortfolioOrdersRequest
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.JsonPortfolioOrdersResponse
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrdersRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.PortfolioOrdersRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import java.math.BigDecimal

class PortfolioOrdersRepositoryTest {

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Each fetch appends the request it sends, so a test can check the exact parameters once the
     * call returns.
     */
    private val requests = mutableListOf<PortfolioOrdersRequest>()

    /**
     * The label x carries no status, so any status asserted below can only come from the
     * orderStatus code.
     */
    private fun order(status: String) = """{"securityName": "TOTALENERGIES", "securityCode": "FR0000120271",
        "orderStatus": "$status", "orderStatusLabel": "x", "orderDateTransmission": 1733961600000,
        "orderNatureLabel": "Achat", "quantity": 25.000, "orderReference": "BO123", "orderReferenceType": "BOURSE",
        "cancellable": true}"""

    private fun ordersOf(answer: String) = PortfolioOrdersRepository(
        object : DataSource<PortfolioOrdersRequest, JsonPortfolioOrdersResponse> {
            override fun validate(param: PortfolioOrdersRequest) {}
            override fun execute(param: PortfolioOrdersRequest): JsonPortfolioOrdersResponse {
                requests.add(param)
                return NetworkObjectMapper.mapper.readValue(answer, JsonPortfolioOrdersResponse::class.java)
            }
        },
        CacheManager(SimpleArrayMap(), 1000), reporter,
        LocalDateFromEpochTransformer(ZoneOffset.UTC), OrderStatusBuilder(), ErrorMessageRepository(),
    ).fetchOrders("00012345678")

    @Test
    fun `the bank's order list is read newest first, with its status and quantity`() {
        val result = ordersOf("""{"contentList": [${order("PEX")}], "errorMessage": []}""") as OrdersRepository.OrdersResult.Success
        val order = result.orders.single()
        // The single order has the code PEX, which gives PARTIAL_EXECUTED.
        assertEquals(OrderStatus.PARTIAL_EXECUTED, order.orderStatus)
        assertEquals(LocalDate.of(2024, 12, 12), order.orderDateTransmission)
        // BigDecimal equality compares scale, so the 25.000 in the answer must come out with scale
        // 0 to equal 25.
        assertEquals(BigDecimal("25"), order.quantity)
        // fetchOrders asks for the account's orders sorted on orderDateTransmission in desc order,
        // so the newest come first.
        assertEquals(PortfolioOrdersRequest("00012345678", "orderDateTransmission", "desc"), requests.single())
    }

    @Test
    fun `no orders give Idle, and an unknown status fails the whole list`() {
        // An empty contentList gives Idle, not a Success with no orders.
        assertEquals(OrdersRepository.OrdersResult.Idle, ordersOf("""{"contentList": [], "errorMessage": []}"""))
        // A single order with the unknown code ZZZ turns the whole result into Loading, instead of
        // a list that leaves that order out.
        assertEquals(OrdersRepository.OrdersResult.Loading, ordersOf("""{"contentList": [${order("ZZZ")}], "errorMessage": []}"""))
    }
}
