/*
 * Tests how GlobalErrorHandler reads a response body into an ErrorType and then acts on it. An
 * expired token waits on the fingerprint interactor and may ask for a retry. A firewall refusal
 * goes to the WAF presenter, which builds the message the view shows. The fake interactor and the
 * fake view add to lists that the assertions read, and fingerprintResult is mutable so that a test
 * can change the outcome between two calls. The class runs under Robolectric because the presenter
 * needs real application resources.
 */
package fr.lorveto.shared.android.network

import fr.lorveto.shared.android.network.fingerprint.FingerprintHandler
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.waf.WafErrorHandler
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorPresenter
import fr.lorveto.waferror.infrastructure.WafErrorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlobalErrorHandlerTest {

    /**
     * Every display model the WAF view has received, in order; the firewall test expects exactly
     * one.
     */
    private val shown = mutableListOf<WafErrorDisplayModel>()
    private val states = mutableListOf<FingerprintState>()
    /**
     * The answer the fake interactor gives on each awaitResult. It starts at Retry, so the first
     * token expiry in a test is treated as renewed.
     */
    private var fingerprintResult: FingerprintResult = FingerprintResult.Retry

    /**
     * The handler is built per test instance; JUnit 4 creates a new instance for each test method,
     * so shown and states start empty in every test.
     */
    private val handler = GlobalErrorHandler(
        NetworkObjectMapper.mapper,
        FingerprintHandler(object : FingerprintInteractor {
            override fun awaitResult() = fingerprintResult
            override fun updateState(state: FingerprintState) { states += state }
        }),
        WafErrorHandler(
            WafErrorPresenter(RuntimeEnvironment.getApplication().resources, object : WafErrorView {
                override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) { shown += wafErrorDisplayModel }
            })
        ),
    )

    @Test
    fun `response bodies are read as expired token, firewall refusal or nothing global`() {
        assertEquals(ErrorType.TokenExpired, handler.parseErrorType("""{"codeRetour":"777"}"""))
        // Code "999" with both id and eq gives a WafError that carries both values; the extra
        // field "x" does not stop parsing.
        assertEquals(ErrorType.WafError("A12", "eq9"), handler.parseErrorType("""{"codeRetour":"999","id":"A12","eq":"eq9","x":1}"""))
        // The same code without eq falls back to Unknown, so both references are needed for a
        // WafError.
        assertEquals(ErrorType.Unknown, handler.parseErrorType("""{"codeRetour":"999","id":"A12"}"""))
        assertEquals(ErrorType.Unknown, handler.parseErrorType("""{"codeRetour":"0"}"""))
        // A body that is not JSON does not throw; it yields Unknown.
        assertEquals(ErrorType.Unknown, handler.parseErrorType("<html>blocked</html>"))
    }

    @Test
    fun `a firewall refusal is shown to the user with its references and left unhandled`() {
        val action = handler.handleError(ErrorType.WafError("A12", "eq9"))

        // The refusal is displayed but reported as NotHandled, so the caller still treats the
        // request as failed.
        assertEquals(GlobalErrorAction.NotHandled, action)
        assertEquals(1, shown.size)
        assertTrue(shown[0].message, shown[0].message.contains("A12") && shown[0].message.contains("eq9"))
    }

    @Test
    fun `an expired token waits for the fingerprint and retries only when it was renewed`() {
        // With Retry from the interactor, the handler answers SuccessWithRetry.
        assertEquals(GlobalErrorAction.SuccessWithRetry, handler.handleError(ErrorType.TokenExpired))
        fingerprintResult = FingerprintResult.Unhandled
        assertEquals(GlobalErrorAction.NotHandled, handler.handleError(ErrorType.TokenExpired))
        // The state goes to WAITING once per expiry whatever the fingerprint result, so two calls
        // give two WAITING entries.
        assertEquals(listOf(FingerprintState.WAITING, FingerprintState.WAITING), states)
    }
}
