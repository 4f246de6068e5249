/*
 * Exercises the App2App strong-authentication flows: the SMS-code interactor and the key-pass
 * interactor both run against a fake repository data source and a view that records what it shows.
 * The data source takes answers from the front of `answers`. An Int becomes an error-code
 * response, a String becomes a token response (an empty string gives a null token), and anything
 * else makes it throw a network exception. Each request is recorded in `sent`, and each view call
 * appends a label to `shown`, so the assertions check both what reached the bank and which screens
 * appeared, in order.
 */
package fr.lorveto.app2app.aisp

import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationResultView
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationPresenter
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationResultPresenter
import fr.lorveto.app2app.aisp.validation.interactor.DetailedValidationInteractor
import fr.lorveto.app2app.aisp.validation.interactor.SimpleValidationInteractor
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager
import fr.lorveto.app2app.aisp.validation.repository.App2AppScaValidateRequest
import fr.lorveto.app2app.aisp.validation.repository.JsonApp2AppScaValidateResponse
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import org.junit.Assert.assertEquals
import org.junit.Test

/** The strong authentication of an App2App account-access request: the code checked at the bank, or the approval awaited from the key pass. */
class App2AppValidationTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<App2AppScaValidateRequest>()
    private val answers = mutableListOf<Any>()   // an error code, null for a token, or a network failure
    /**
     * Every request carries this sca id, as the first test's expected requests show.
     */
    private val session = AispSession().apply { scaId = "sca-9" }

    private val repository = ScaValidateRepository(object : DataSource<App2AppScaValidateRequest, JsonApp2AppScaValidateResponse> {
        override fun validate(param: App2AppScaValidateRequest) = Unit
        override fun execute(param: App2AppScaValidateRequest): JsonApp2AppScaValidateResponse {
            sent += param
            // Answers are consumed first in, first out, so they must be queued in call order; a
            // call with nothing queued makes removeAt throw.
            return when (val answer = answers.removeAt(0)) {
                is Int -> JsonApp2AppScaValidateResponse(null, null, answer)
                is String -> JsonApp2AppScaValidateResponse(answer.ifEmpty { null }, "2026-12-15", null)
                else -> throw DataSource.NetworkException("down")
            }
        }
    })

    private val view = object : ValidationResultView {
        override fun showInvalidCredential() { shown += "invalid code" }
        override fun showTimeout() { shown += "timeout" }
        override fun showCancelError() { shown += "error" }
        // Both interactors end on this label after a token, so the first test expects it twice.
        override fun showLoading() { shown += "validated, loading" }
        override fun showValidated() { shown += "validated" }
        override fun showRejected() { shown += "rejected" }
    }

    @Test
    fun `the SMS code is checked at the bank and its access token kept, and a key pass approval is awaited`() {
        // The first token answers the SMS validation and the second answers the key-pass poll.
        answers.addAll(listOf("access-1", "access-2"))
        val sms = SimpleValidationInteractor(repository, session, DelayManager(), ValidationPresenter(view))
        sms.validate("123456")
        assertEquals("access-1", session.token)
        // The poll sends the same sca id with an empty code, as the second expected request shows.
        DetailedValidationInteractor(repository, session, DelayManager(), ValidationResultPresenter(view)).poll()

        assertEquals(listOf(App2AppScaValidateRequest("sca-9", "123456"), App2AppScaValidateRequest("sca-9", "")), sent)
        assertEquals(listOf("validated, loading", "validated, loading"), shown)
        assertEquals("access-2", session.token)
    }

    @Test
    fun `a wrong or expired code, a missing token, a refusal and a network failure each end on their own screen`() {
        // The eight calls below take these in order: -107, -105 and the null token go to the three
        // SMS tries, -104 goes to the fourth SMS try, and the key pass gets -104, -103, -1 and
        // then the network failure.
        answers.addAll(listOf(-107, -105, "", -104, -104, -103, -1, Unit))
        val sms = SimpleValidationInteractor(repository, session, DelayManager(), ValidationPresenter(view))
        val keyPass = DetailedValidationInteractor(repository, session, DelayManager(), ValidationResultPresenter(view))
        repeat(3) { sms.validate("000000") }
        sms.validate("000000")       // refused: the simple flow knows only the error screen
        keyPass.validate("")
        keyPass.validate("")
        keyPass.validate("")         // locked
        keyPass.validate("")         // no network

        // Traced pairwise with the queue: -107 gives the invalid code screen, -105 the timeout,
        // and a missing token the error screen. -104 gives the error screen in the SMS flow but
        // the rejected screen in the key-pass flow, -103 gives validated, and both -1 and the
        // network failure give the error screen.
        assertEquals(listOf("invalid code", "timeout", "error", "error", "rejected", "validated", "error", "error"), shown)
    }
}
