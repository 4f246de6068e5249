/*
 * Runs the first step of an order cancellation through InitCancelOrderRepository, with a stub data
 * source that parses a fixed JSON answer, then checks which kind of order details come out. The
 * unit type selects bond or security details, and the market field decides whether there is an
 * outcome at all. Dates go through UTC transformers, so the epoch value maps to one fixed calendar
 * day.
 */
package fr.lorveto.bourse

import androidx.collection.SimpleArrayMap
import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderDetails
import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderOutcome
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.InitCancelOrderRepository
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.JsonCancelOrderResponse
import fr.lorveto.bourse.transactionnel.order.cancel.init.repository.JsonInitCancelOrderRequest
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import java.math.BigDecimal

class InitCancelOrderRepositoryTest {

    /**
     * Swallows every log call, so the repository's reporting has no effect on the test.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    /** The bank's answer to a cancellation's first step; [extra] adds or overrides fields. */
    private fun answer(unitType: String, extra: String) = """{"securityName": "OAT 2030", "securityCode": "FR0011883966",
        "securityAccountNumber": "00012345678", "orderNature": "VEN", "orderReference": "BO987", "orderReferenceType": "BOURSE",
        "unitType": "$unitType", "securityClassLabel": "Obligations", "stockexchangeName": "Euronext Paris",
        "quantity": 10, "quantityCurrency": "EUR", "recordDate": 1733961600000, "orderChannel": "Internet",
        "cashAccountNumber": "00087654321", "estimatedGrossAmount": 1000, "estimatedGrossAmountCurrency": "EUR",
        "estimatedFees": 5, "estimatedFeesCurrency": "EUR", "estimatedGlobalNetAmount": 995, "estimatedGlobalNetAmountCurrency": "EUR",
        "orderType": "LIM", "limitPrice": 98.5, "cancellationGrossAmount": 1000, "cancellationGrossAmountCurrency": "EUR",
        "cancellationFeesAmount": 0, "cancellationFeesAmountCurrency": "EUR", "errorMessage": [] $extra}"""

    /**
     * The stub ignores its request and validates nothing, so each call returns the same parsed
     * answer; reference BO987 of type BOURSE matches the answer's own fields.
     */
    private fun load(json: String) = InitCancelOrderRepository(
        object : DataSource<JsonInitCancelOrderRequest, JsonCancelOrderResponse> {
            override fun validate(param: JsonInitCancelOrderRequest) {}
            override fun execute(param: JsonInitCancelOrderRequest): JsonCancelOrderResponse =
                NetworkObjectMapper.mapper.readValue(json, JsonCancelOrderResponse::class.java)
        },
        CacheManager(SimpleArrayMap(), 1000), reporter,
        LocalDateFromEpochTransformer(ZoneOffset.UTC), LocalDateTimeFromEpochTransformer(ZoneOffset.UTC),
        ErrorMessageRepository(),
    ).findInitCancelOrder("BO987", "BOURSE")

    @Test
    fun `a bond order to cancel is read with its limit and the order's amounts`() {
        // The unit type Part ou Pourcentage gives Bonds details, which wrap the common order
        // fields in order.
        val bonds = (load(answer("Part ou Pourcentage", """, "market": "Comptant"""")) as CancelOrderOutcome.Success).entity
            as CancelOrderDetails.Bonds
        // BigDecimal equality compares scale, so the parsed limit must keep the single decimal of
        // 98.5.
        assertEquals(BigDecimal("98.5"), bonds.limitPrice)
        assertEquals("Comptant", bonds.order.market)
        // recordDate is exactly midnight UTC of the asserted day; read in a zone west of UTC, it
        // would give the day before.
        assertEquals(LocalDate.of(2024, 12, 12), bonds.order.recordDate)
        assertEquals(BigDecimal("995"), bonds.order.estimatedGlobalNetAmount)
    }

    @Test
    fun `another unit type is a security order, and a missing market gives no order`() {
        // The unit type Titre gives Securities details, which carry tprice 97.
        val securities = (load(answer("Titre", """, "market": "SRD", "tprice": 97""")) as CancelOrderOutcome.Success).entity
        assertEquals(BigDecimal("97"), (securities as CancelOrderDetails.Securities).tprice)
        // Without a market field, findInitCancelOrder returns null rather than an outcome.
        assertNull(load(answer("Titre", "")))
    }
}
