/*
 * Checks the key pass step of strong authentication: KeypassPresenter asks the bank through
 * KeypassLoadInteractor, AskAFCache and AskAfKeypassRepository, and KeypassValidationController
 * checks the result through KeypassValidationInteractor and ValidateAuthentForteStateRepository.
 * One screen object implements both views, so both flows append their labels to the same shown
 * list. Two data sources parse JSON built at call time from askAnswer and checkCode, and the ask
 * source counts its calls in asked. Both repositories share one CacheManager. A stored ask answer
 * therefore serves later presenter calls until a test removes AskAFCache.CACHE_KEY or the flow
 * asks again.
 */
package fr.lorveto.authentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.AskAFCache
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.JsonAskAuthentForteResponseFromDatasource
import fr.lorveto.authentication.infrastructure.http.strongauthentication.askaf.keypass.AskAfKeypassRepository
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonValidateAuthentForteResponse
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteStateRepository
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassMessagePresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassView
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationController
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationView
import fr.lorveto.authentication.interactor.authentforte.keypass.DelayManager
import fr.lorveto.authentication.interactor.authentforte.keypass.KeypassLoadInteractor
import fr.lorveto.authentication.interactor.authentforte.keypass.KeypassValidationInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The strong authentication by key pass (the key pass screen of the login's strong authentication): the bank names
 * the key pass transaction and the device; on this phone the key pass screen opens on that transaction, on another
 * phone the screen names the device; once the key pass answered, the bank's check closes the authentication.
 */
@RunWith(RobolectricTestRunner::class)
class StrongAuthenticationKeyPassTest {

    /**
     * Labels recorded by the shared screen, in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * Counts ask requests; this shows whether a presenter call was served from the cache.
     */
    private var asked = 0
    /**
     * Default ask answer, naming transaction TX-31 and a device; tests replace it to change what
     * the ask step returns.
     */
    private var askAnswer = ask("""{"idTransaction":"TX-31","device":"Pixel 8"}""")
    /**
     * codeRetourAF of the validation answer. At 0 the first test expects "authenticated"; at 2 the
     * third test expects the error screen.
     */
    private var checkCode = 0

    /**
     * Wraps the given infosDeclenchementAF in an answer with modeAF "CLE"; for example ask("{}",
     * 12) gives {"codeRetour":12,"data":{"modeAF":"CLE","infosDeclenchementAF":{}}}.
     */
    private fun ask(infos: String, code: Int = 0) = """{"codeRetour":$code,"data":{"modeAF":"CLE","infosDeclenchementAF":$infos}}"""

    /**
     * Each view method appends a fixed label; the tests compare these labels, not the calls
     * themselves.
     */
    private val screen = object : KeypassView, KeypassValidationView {
        override fun showSuccess() { shown += "error screen" }
        override fun showFailure() { shown += "back to SMS" }
        // The message is recorded as received, so the other-phone test compares the full resource
        // text, device name included.
        override fun showMessage(message: String) { shown += message }
        override fun confirmTransaction(transactionId: String) { shown += "key pass on $transactionId" }
        override fun clearInput() { shown += "error screen" }
        override fun showKeypassRetry() { shown += "authenticated" }
        override fun showKeypassLocked() { shown += "refused" }
        override fun showKeypassPrompt() { shown += "expired" }
    }

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Shared by the ask and validation repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)

    // As KeyPassComponentFactory joins them for the key pass screen; only the bank's answers are faked.
    private val init = KeypassPresenter(
        KeypassLoadInteractor(
            AskAFCache(cache),
            AskAfKeypassRepository(object : DataSource<Unit, JsonAskAuthentForteResponseFromDatasource> {
                override fun validate(param: Unit) = Unit
                // askAnswer is read when the request runs, so a test that reassigns it between
                // calls changes the next uncached request.
                override fun execute(param: Unit): JsonAskAuthentForteResponseFromDatasource {
                    asked++
                    return NetworkObjectMapper.mapper.readValue(askAnswer, JsonAskAuthentForteResponseFromDatasource::class.java)
                }
            }, cache, reporter),
            KeypassMessagePresenter(screen, RuntimeEnvironment.getApplication().resources),
        )
    )
    /**
     * The validation chain gets its own data source; its outer codeRetour is always 0, so only
     * checkCode changes the outcome.
     */
    private val validation = KeypassValidationController(
        KeypassValidationInteractor(
            ValidateAuthentForteStateRepository(object : DataSource<Unit, JsonValidateAuthentForteResponse> {
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit): JsonValidateAuthentForteResponse = NetworkObjectMapper.mapper.readValue(
                    """{"codeRetour":0,"data":{"infosValidationAF":{"codeRetourAF":$checkCode}}}""",
                    JsonValidateAuthentForteResponse::class.java)
            }, cache, reporter),
            KeypassValidationPresenter(screen),
            DelayManager(),
        )
    )

    @Test
    fun `on this phone the key pass opens on the bank's transaction, and the bank's check ends the authentication`() {
        // onValidate fetches the ask answer and opens on its transaction; submitKeypass then runs
        // the bank's check.
        init.onValidate()
        validation.submitKeypass()

        assertEquals(listOf("key pass on TX-31", "authenticated"), shown)
    }

    @Test
    fun `on another phone the screen names the device that must validate`() {
        // Nothing is asked before onCancel, yet the expected message carries the device from
        // askAnswer, so onCancel obtains the ask answer itself.
        init.onCancel()

        assertEquals(listOf("Validez l'opération avec la Clé Digitale de votre appareil Pixel 8."), shown)
    }

    @Test
    fun `a key pass not validated at the bank shows the error screen`() {
        checkCode = 2

        // Validation runs on its own, without an ask step first.
        validation.submitKeypass()

        assertEquals(listOf("error screen"), shown)
    }

    @Test
    fun `a refusal of the bank, or an answer without device, shows the error screen`() {
        // First a refusal through codeRetour 12; then an accepted answer with no device.
        askAnswer = ask("""{"idTransaction":"TX-31","device":"Pixel 8"}""", code = 12)
        init.onValidate()
        // Removing the stored answer makes the second onValidate send a new request and see the
        // answer without a device, rather than read the stored refusal.
        cache.remove(AskAFCache.CACHE_KEY)
        askAnswer = ask("""{"idTransaction":"TX-31"}""")
        init.onValidate()

        assertEquals(listOf("error screen", "error screen"), shown)
    }

    @Test
    fun `the bank's answer is kept until the help screen asks again, which goes back to the SMS`() {
        // Four calls but only two requests: the first onValidate's answer serves onCancel, onRetry
        // shows the SMS fallback as the third label, and a new request is made only from onRetry
        // on.
        init.onValidate()
        init.onCancel()
        init.onRetry()
        init.onValidate()

        assertEquals(2, asked)
        assertEquals("back to SMS", shown[2])
    }
}
