/*
 * Tests ResponseRepository.load. It calls the data source, turns a non-zero or null return code
 * into a BusinessRuleException and a transport failure into a SimpleNetworkException, and
 * otherwise transforms the response and caches it under the key from buildCacheKey. The fake data
 * source records each parameter in calls and throws failure when it is set. returnedCode lets a
 * test choose the code that the next response carries.
 */
package fr.lorveto.shared.android.network

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.DummyResponse
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ResponseRepositoryTest {

    private val calls = mutableListOf<String>()
    private var returnedCode: String? = "0"
    private var failure: Throwable? = null

    private val dataSource = object : DataSource<String, DummyResponse> {
        override fun validate(param: String) {}
        override fun execute(param: String): DummyResponse {
            calls += param
            failure?.let { throw it }
            // Every response carries the message "refusé", so the business-rule test can check
            // that the message reaches the exception.
            return DummyResponse().apply { setCodeRetour(returnedCode); setMessage("refusé") }
        }
    }

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    private val repository = object : ResponseRepository<String, DummyResponse, String>(
        dataSource, CacheManager(SimpleArrayMap(), 1000), reporter,
    ) {
        // The key is derived from the parameter, so "a" and "b" are cached as separate entries.
        override fun buildCacheKey(param: String) = "key_$param"
        override fun transformResponse(response: DummyResponse) = "code ${response.codeRetour}"
    }

    @Test
    fun `a loaded entity is served from the cache until the key changes`() {
        assertEquals("code 0", repository.load("a"))
        assertEquals("code 0", repository.load("a"))
        assertEquals("code 0", repository.load("b"))
        // Only two calls reach the data source, because the second load("a") is served from the
        // cache.
        assertEquals(listOf("a", "b"), calls)
    }

    @Test
    fun `a response carrying an error code becomes a business rule exception`() {
        returnedCode = "42"
        val error = assertThrows(BusinessRuleException::class.java) { repository.load("a") }
        // The string code "42" is carried on the exception as the Int 42.
        assertEquals(42, error.code)
        assertEquals("refusé", error.message)
    }

    @Test
    fun `a response with a null return code becomes a business rule exception too`() {
        returnedCode = null
        val error = assertThrows(BusinessRuleException::class.java) { repository.load("a") }
        // A null return code is reported as Int.MIN_VALUE rather than as a parse failure.
        assertEquals(Int.MIN_VALUE, error.code)
    }

    @Test
    fun `a transport failure becomes a simple network exception`() {
        // The data source's own NetworkException is translated into the network layer's
        // SimpleNetworkException.
        failure = DataSource.NetworkException("offline")
        assertThrows(SimpleNetworkException::class.java) { repository.load("a") }
    }
}
