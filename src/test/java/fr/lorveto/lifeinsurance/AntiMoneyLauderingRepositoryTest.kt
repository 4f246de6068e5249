/*
 * Checks that AntiMoneyLauderingRepository maps the status code of the check, or its failure, to a
 * StateMarker, using a data source whose answer the test swaps between calls.
 */
package fr.lorveto.lifeinsurance

import androidx.collection.SimpleArrayMap
import fr.lorveto.lifeinsurance.repository.AntiMoneyLauderingRepository
import fr.lorveto.lifeinsurance.repository.JsonAntiMoneyLauderingRequest
import fr.lorveto.lifeinsurance.repository.StateMarker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import org.junit.Assert.assertSame
import org.junit.Test

class AntiMoneyLauderingRepositoryTest {

    /**
     * Status code the fake source returns, or a throw, replaced before each assertion.
     */
    private var answer: () -> Int = { 200 }

    private val repository = AntiMoneyLauderingRepository(
        object : DataSource<JsonAntiMoneyLauderingRequest, Int> {
            override fun validate(param: JsonAntiMoneyLauderingRequest) {}
            override fun execute(param: JsonAntiMoneyLauderingRequest) = answer()
        },
        CacheManager(SimpleArrayMap(), 1000),
        object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }
    )

    /**
     * The request is the same every time, yet each result follows the new answer, so the status is
     * not served from the cache between these calls.
     */
    private fun status() = repository.requestStatus(JsonAntiMoneyLauderingRequest(amount = java.math.BigDecimal(100), market = "M1"))

    @Test
    fun `the status code of the check gives the payment path`() {
        assertSame(StateMarker.Standard, status())
        answer = { 403 }
        assertSame(StateMarker.Legacy, status())
        answer = { 500 }
        assertSame(StateMarker.Extended, status())
        answer = { throw SimpleNetworkException("timeout") }
        // A network failure gives the same Extended path as a 500.
        assertSame(StateMarker.Extended, status())
    }
}
