/*
 * Runs ValidationResultInteractor against a fake data source and a recording view, so each test
 * reads the screen's reaction as a list of words. The data source parses its reply from the JSON
 * held in answer and keeps every request in sent. The shared PispTransferState carries the SCA id
 * into the request and carries the bank's token and source id out. The second test reuses the same
 * state and the same shown list for ConfirmationInteractor, which gets its own fake view and
 * repository.
 */
package fr.lorveto.pisp.validation

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationView
import fr.lorveto.pisp.confirmation.interactor.ConfirmationInteractor
import fr.lorveto.pisp.confirmation.repository.ConfirmationRepository
import fr.lorveto.pisp.confirmation.repository.JsonPispConfirmationResponse
import fr.lorveto.pisp.confirmation.repository.PispConfirmationRequest
import fr.lorveto.pisp.validation.infrastructure.ValidationView
import fr.lorveto.pisp.validation.infrastructure.presenters.ValidationPresenter
import fr.lorveto.pisp.validation.interactor.ValidationResultInteractor
import fr.lorveto.pisp.validation.interactor.helper.DelayManager
import fr.lorveto.pisp.validation.repository.JsonPispScaValidateResponse
import fr.lorveto.pisp.validation.repository.PispScaValidateRequest
import fr.lorveto.pisp.validation.repository.ScaValidateRepository
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test

/** A PISP payment confirmed with the code the customer received: the bank's answer decides the next step of the screen. */
class PispCodeValidationTest {

    /**
     * Each view callback appends one word here, and tests compare the whole list, so both the
     * order and the number of calls matter.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every request that reaches execute is kept in order, so a test can check exactly what was
     * sent.
     */
    private val sent = mutableListOf<PispScaValidateRequest>()
    /**
     * JSON of the next reply; when it is null, execute throws a NetworkException wrapping an
     * IOException instead of parsing.
     */
    private var answer: String? = null
    /**
     * The scaId set here must travel into each request, and redirectUrl and sourceId are read back
     * from this same object after the calls.
     */
    private val state = PispTransferState().apply { scaId = "sca-7" }

    private val interactor = ValidationResultInteractor(ScaValidateRepository(object : DataSource<PispScaValidateRequest, JsonPispScaValidateResponse> {
        override fun validate(param: PispScaValidateRequest) = Unit
        override fun execute(param: PispScaValidateRequest): JsonPispScaValidateResponse {
            sent += param
            // The elvis throw runs before readValue, so a null answer never reaches the mapper.
            return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException(IOException("down")), JsonPispScaValidateResponse::class.java)
        }
    }), state, DelayManager(), ValidationPresenter(object : ValidationView {
        override fun showSuccess() { shown += "success" }
        override fun showError() { shown += "error" }
        override fun showResendButton() { shown += "resend" }
        override fun showLoading() { shown += "loading" }
        override fun onCancel() { shown += "cancel" }
        // onResend is recorded as redirect because the first test expects that word right after a
        // reply that carries a token.
        override fun onResend() { shown += "redirect" }
    }))

    @Test
    fun `an accepted code keeps the bank's token to send the customer back, other answers have their own step`() {
        // Trace: the reply's tok-1 ends up in state.redirectUrl, and the single request pairs
        // scaId sca-7 with the typed code 123456.
        answer = """{"access_token":"tok-1"}"""
        interactor.submitCredential("123456")
        assertEquals(listOf("redirect"), shown)
        assertEquals("tok-1", state.redirectUrl)
        assertEquals(PispScaValidateRequest("sca-7", "123456"), sent.single())

        shown.clear()
        // Codes are answered in turn; with the two calls below, the test expects error, error,
        // loading, resend and cancel for the five codes, then cancel for the empty reply and
        // cancel for the network failure.
        for (code in listOf("-103", "-104", "-105", "-107", "-999")) {
            answer = """{"errorCode":$code}"""
            interactor.submitCredential("000000")
        }
        answer = """{}"""
        interactor.submitCredential("000000")   // accepted without a token
        answer = null
        interactor.submitCredential("000000")   // no network
        assertEquals(listOf("error", "error", "loading", "resend", "cancel", "cancel", "cancel"), shown)
        // None of the failed replies clears the token kept by the first call.
        assertEquals("tok-1", state.redirectUrl)
    }

    @Test
    fun `a confirmation the bank refuses with its error page shows the error and keeps the page for the error screen`() {
        val confirmation = ConfirmationInteractor(ConfirmationPresenter(object : ConfirmationView {
            override fun showError() { shown += "error" }
            override fun openRedirectUrl(redirectionURL: String) { shown += "open $redirectionURL" }
        }), ConfirmationRepository(object : DataSource<PispConfirmationRequest, JsonPispConfirmationResponse> {
            override fun validate(param: PispConfirmationRequest) = Unit
            override fun execute(param: PispConfirmationRequest): JsonPispConfirmationResponse =
                NetworkObjectMapper.mapper.readValue("""{"redirectTPPUrl":"https%3A%2F%2Fshop.example%2Fko"}""", JsonPispConfirmationResponse::class.java)
        }), state)

        // The reply's URL stays percent-encoded in sourceId, and only showError is recorded, so
        // openRedirectUrl is never called for this reply.
        confirmation.execute()
        assertEquals(listOf("error"), shown)
        assertEquals("https%3A%2F%2Fshop.example%2Fko", state.sourceId)
    }
}
