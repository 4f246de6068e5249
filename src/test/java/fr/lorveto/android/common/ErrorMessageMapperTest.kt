/*
 * Checks how ErrorMessageMapper turns exceptions into display errors, taking the expected texts
 * from the Robolectric application's own strings.
 */
package fr.lorveto.android.common

import android.content.Context
import org.robolectric.RuntimeEnvironment
import fr.lorveto.core.repository.exception.bnpp.BnppErrorException
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorMessageMapperTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    /**
     * Any call on this session proxy throws, so each mapping under test must reach its result
     * without touching the session.
     */
    private val session = Proxy.newProxyInstance(
        SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as SessionStore

    private val mapper = ErrorMessageMapper(context, session)

    @Test
    fun `an HTTP status deep in the cause chain gets its own message under the fallback title`() {
        // The 401 sits two causes deep, so the mapper has to walk the cause chain. The result
        // keeps code -1 and the fallback title, and only the message follows the status; a 404
        // gets the generic HTTP message instead.
        val error = mapper.toError(RuntimeException(IllegalStateException(BnppErrorException(401))))

        assertEquals("-1", error.code)
        assertEquals(context.getString(StringResources.error_title_fallback), error.title)
        assertEquals(context.getString(StringResources.http_unauthorized_message), error.message)
        assertEquals(context.getString(StringResources.http_error_message), mapper.toError(BnppErrorException(404)).message)
    }

    @Test
    fun `an exception that no rule knows falls back to the generic message`() {
        val error = mapper.toError(IllegalArgumentException("unknown"))

        // No rule matches an IllegalArgumentException, so only the fallback message is expected.
        assertEquals(context.getString(StringResources.error_message_fallback), error.message)
    }
}
