/*
 * Runs the OTP code extractor over the real validation interactor and repository with a fake
 * validation service, and records each code the service receives and each thing the error view is
 * told. A code arrives either as SMS text, from which the extractor pulls it, or as typed input
 * through submitCode; both reach the same repository. The JSON set by answer() then decides which
 * view method the error controller calls. Messages for wrong codes come from the app's resources
 * through OtpErrorMessagePresenter, so the French text is checked exactly as shown.
 */
package fr.lorveto.authentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonValidateAuthentForteByOTPSMSRequest
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonValidateAuthentForteResponse
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepositoryImpl
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpCodeExtractor
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorController
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorMessagePresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorView
import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor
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
 * The strong authentication's SMS code check, as the automatic (SMS read) and manual (typed code) screens run it:
 * the code goes to the validation service and its answer becomes a reset input or an error on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class OtpSmsValidationTest {

    /**
     * One entry per view call: message texts are stored as given, and other calls as short labels.
     */
    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    /**
     * Raw JSON that the fake service parses on its next call; tests set it through answer() before
     * each submit.
     */
    private var answer = ""

    private val view = object : OtpErrorView {
        override fun showErrorMessage(message: String) { shown += message }
        override fun showBlocked() { shown += "sms stopped" }
        override fun showInvalidCode() { shown += "locked" }
        override fun clearError() { shown += "cleared" }
        override fun resetCodeInput() { shown += "reset" }
    }

    private val extractor = OtpCodeExtractor(
        OtpValidationInteractor(
            OtpSmsValidationRepositoryImpl(
                object : DataSource<JsonValidateAuthentForteByOTPSMSRequest, JsonValidateAuthentForteResponse> {
                    override fun validate(param: JsonValidateAuthentForteByOTPSMSRequest) = Unit
                    override fun execute(param: JsonValidateAuthentForteByOTPSMSRequest): JsonValidateAuthentForteResponse {
                        sent += param.otp
                        // Parses the answer afresh on each call, so the answer set just before a
                        // submit is the one used.
                        return NetworkObjectMapper.mapper.readValue(answer, JsonValidateAuthentForteResponse::class.java)
                    }
                },
                CacheManager(SimpleArrayMap(), 1_000L),
                object : ErrorReporter {
                    override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                    override fun logWarning(tag: String, message: String) = Unit
                    override fun logInfo(tag: String, message: String) = Unit
                }
            ),
            OtpErrorController(view, OtpErrorMessagePresenter(view, RuntimeEnvironment.getApplication().resources))
        )
    )

    /**
     * A null argument is written into the JSON as the literal null: answer(41) gives stopSMS null
     * and nbreEssaisRestants null, while answer(40, tries = 2) gives 2 tries left.
     */
    private fun answer(code: Int, tries: Int? = null, stopSms: Boolean? = null) {
        answer = """{"codeRetour":0,"stopSMS":$stopSms,"data":{"infosValidationAF":{"codeRetourAF":$code,"nbreEssaisRestants":$tries}}}"""
    }

    @Test
    fun `the code read from the SMS is validated and the input reset`() {
        answer(0)

        // The extractor finds 48213 in the sentence and submits it; result 0 only resets the
        // input.
        extractor.extractCodeFromSms("Votre code de sécurité est 48213. Ne le communiquez pas.")

        assertEquals(listOf("48213"), sent)
        assertEquals(listOf("reset"), shown)
    }

    @Test
    fun `a wrong, locked or stopped code shows its error, and an SMS without code sends nothing`() {
        // Result 40 is a wrong code, and its message counts the tries left, in the singular at 1.
        // Result 41 alone shows the locked state, and 41 with stopSMS true shows the stopped-SMS
        // state. Result 17 and the SMS without a code account for the two cleared entries.
        answer(40, tries = 2)
        extractor.submitCode("11111")
        answer(40, tries = 1)
        extractor.submitCode("22222")
        answer(41)
        extractor.submitCode("33333")
        answer(41, stopSms = true)
        extractor.submitCode("44444")
        answer(17)
        extractor.submitCode("55555")
        // This text holds no code like 48213, so it reaches no service and sent keeps five codes.
        extractor.extractCodeFromSms("Code 12-34")

        assertEquals(
            listOf(
                "Le code saisi est incorrect. Il vous reste 2 essais.",
                "Le code saisi est incorrect. Il vous reste 1 essai.",
                "locked", "sms stopped", "cleared", "cleared"
            ),
            shown
        )
        // All five typed codes reach the service in order, whatever the previous answer was.
        assertEquals(listOf("11111", "22222", "33333", "44444", "55555"), sent)
    }
}
