/*
 * Wires three mail screens of the strong authentication (status check, confirmation and resend)
 * around one PhoneNumberStatusRepository with a fake status service, along with fake activation
 * and save-number services, and records every view call in shown. The status JSON is rebuilt from
 * the mutable fields on each fetch, so a test changes phoneStatus, codeEnd, statusReachable or
 * activationAnswer to move the bank's state. All repositories share one CacheManager, so once a
 * status has been read, later reads may be served from it until the test removes
 * phoneNumberStatus. The error presenters turn any exception into a model whose message is the
 * exception's class name.
 */
package fr.lorveto.authentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailInteractorBridge
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailView
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailViewPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.interactor.MailInteractor
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationInteractorBridge
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationView
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationViewPresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.interactor.MailConfirmationPhoneNumberInteractor
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeInteractor
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeController
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodePresenter
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeView
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneActivationStatusReponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.activation.BnppPhoneCodeActivation
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberActivationRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The strong authentication by mail (no key pass, no SMS): the number's status sends the user to add a number or to
 * type the activation code received by mail, which the bank checks.
 */
@RunWith(RobolectricTestRunner::class)
class StrongAuthenticationByMailTest {

    /**
     * One label per view call, in order, across all three screens.
     */
    private val shown = mutableListOf<String>()
    /**
     * Activation codes in the order the activation service received them.
     */
    private val codes = mutableListOf<String>()
    /**
     * statutMobile sent by the fake status service. In the screens that read it, 06 leads to
     * typing the code, 04 to adding a number, 02 to already updated, 05 to expired and 03 to a
     * blocked state.
     */
    private var phoneStatus = "06"
    /**
     * End date of the activation code. The answer's dateDuJour is fixed, so an equal end date
     * keeps the code waiting and an earlier one offers a new code, as the tests show.
     */
    private var codeEnd = "15/12/2026"
    private var statusReachable = true
    /**
     * codeRetour of the activation answer: 0 activates, -81 is an incorrect code and -83 a blocked
     * code.
     */
    private var activationAnswer = "0"
    private val mapper = NetworkObjectMapper.mapper
    private val resources = RuntimeEnvironment.getApplication().resources
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * One cache for every repository here; tests evict phoneNumberStatus whenever they change the
     * status between reads.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)

    private val status = PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): BnppPhoneNumberStatusReponse {
            if (!statusReachable) throw DataSource.NetworkException("offline")
            // The mutable fields are read when the service is called, so a change only reaches a
            // screen once the cached status is gone.
            return mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"$phoneStatus","indicatifPays":"33",
               "numMobileAnonyme":"06******78","intituleCourrier":"M. JEAN MARTIN","adresse":"12 RUE DES LILAS","codePostal":"75011",
               "nomCommune":"PARIS","dateFinCodeActivation":"$codeEnd","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
        }
    }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter)

    /**
     * The status-check screen maps the status to one of three view calls, and maps a failed read
     * to showNotConfirmed.
     */
    private val mailScreen = MailInteractorBridge(MailInteractor(status, MailViewPresenter(object : MailView {
        override fun showPhoneNumberUpdate() { shown += "add a number" }
        override fun showNotActive() { shown += "type the code" }
        override fun showNotConfirmed() { shown += "error" }
    })))

    /**
     * The confirmation screen reads the same status repository to show or renew the number, and
     * posts the typed code through the activation repository.
     */
    private val confirmationScreen = MailConfirmationInteractorBridge(MailConfirmationPhoneNumberInteractor(
        PhoneNumberInteractor(status, untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
        PhoneActivationInteractor(PhoneNumberActivationRepository(object : DataSource<BnppPhoneCodeActivation, BnppPhoneActivationStatusReponse> {
            override fun validate(param: BnppPhoneCodeActivation) = Unit
            override fun execute(param: BnppPhoneCodeActivation): BnppPhoneActivationStatusReponse {
                codes += param.codeActivation
                return mapper.readValue("""{"codeRetour":"$activationAnswer","message":"refus",
                    "data":{"activerNumero":{"nbEssai":1,"statutCodeActivation":"OK","statutTelephone":"02"}}}""", BnppPhoneActivationStatusReponse::class.java)
            }
        }, cache, PhoneNumberStatusMapper(), reporter)),
        MailConfirmationViewPresenter(object : MailConfirmationView {
            override fun showActivationSuccess() { shown += "activated" }
            override fun showError(error: ErrorDisplayModel) { shown += "error " + error.message }
            override fun showMaskedPhoneNumber(phoneNumber: String) { shown += "waiting on $phoneNumber" }
            override fun showBlockedError(error: ErrorDisplayModel?) { shown += "blocked " + error?.message }
            override fun showIncorrectCode(error: ErrorDisplayModel) { shown += "incorrect " + error.message }
            override fun showPhoneNumber(phoneNumber: String) { shown += "new code for $phoneNumber" }
        }, object : ErrorPresenter {
            // Any exception becomes a model with code -2 and the exception's simple class name as
            // its message.
            override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("-2", "", exception.javaClass.simpleName)
        }, resources)))

    /**
     * Save-number parameters that the resend screen posted.
     */
    private val saved = mutableListOf<BnppSaveNumberParameter>()
    /**
     * The resend screen reads the status for the address and posts a save-number request when the
     * number can take a new code.
     */
    private val resendScreen = MailResendCodeController(MailResendCodeInteractor(
        PhoneNumberInteractor(status, untouched(PhoneNumberRepository::class.java),
            BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
                override fun validate(param: BnppSaveNumberParameter) = Unit
                // Every save answers codeRetour 0, and the parameter is recorded after parsing.
                override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse =
                    mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java).also { saved += param }
            }, cache, reporter)),
        MailResendCodePresenter(object : ErrorPresenter {
            override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("-2", "", exception.javaClass.simpleName)
        }, object : MailResendCodeView {
            override fun showPhoneNumberInfo(addressDisplayModel: AddPhoneNumberView.AddressDisplayModel) { shown += addressDisplayModel.toString() }
            override fun showCodeResent() { shown += "code resent" }
            override fun showExpiredCode() { shown += "expired" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error " + errorDisplayModel.message }
            override fun showBlockedPhoneNumber() { shown += "already updated" }
        })))

    @Test
    fun `a new code by mail is asked for the number, to the address shown, unless the number cannot take one`() {
        // The address model holds the mail name, the street, and then the postal code and town
        // joined by a space.
        resendScreen.fetchPhoneNumberInfo()
        resendScreen.resendCode()
        phoneStatus = "02"
        // Without this eviction, the resend could be served the cached 06 again.
        cache.remove("phoneNumberStatus")
        resendScreen.resendCode()
        phoneStatus = "05"
        cache.remove("phoneNumberStatus")
        resendScreen.resendCode()

        assertEquals(listOf(AddPhoneNumberView.AddressDisplayModel("M. JEAN MARTIN", "12 RUE DES LILAS", "75011 PARIS").toString(),
            "code resent", "already updated", "expired"), shown)
        // Only the resend at status 06 saved a number; at 02 and 05 the screen reports instead of
        // saving.
        assertEquals(listOf(SaveNumberParameter(null, "33", "02")), saved)
    }

    @Test
    fun `a number waiting for its code shows it, and the code typed activates it`() {
        mailScreen.checkStatus()
        // Status 06 with an end date equal to dateDuJour leaves the code valid, so the masked
        // number is shown with a plus sign and indicatifPays before it.
        confirmationScreen.resendActivationCode()
        // activationAnswer 0 activates the number, and the code reaches the service unchanged.
        confirmationScreen.submitActivationCode("12345")

        assertEquals(listOf("type the code", "waiting on +33 06******78", "activated"), shown)
        assertEquals(listOf("12345"), codes)
    }

    @Test
    fun `a number to update leads to adding one, and an unreachable status shows an error`() {
        phoneStatus = "04"
        mailScreen.checkStatus()
        // The status is evicted so that the next read reaches the service, which now throws, and
        // the screen shows its error.
        cache.remove("phoneNumberStatus")
        statusReachable = false
        mailScreen.checkStatus()

        assertEquals(listOf("add a number", "error"), shown)
    }

    @Test
    fun `a wrong code, a blocked code and a blocked number each say so`() {
        // -81 maps to the incorrect-code text and -83 to the blocked-code text, both from
        // resources.
        activationAnswer = "-81"
        confirmationScreen.submitActivationCode("11111")
        activationAnswer = "-83"
        confirmationScreen.submitActivationCode("22222")
        // With status 03, the resend shows the blocked state with no error model, hence blocked
        // null.
        phoneStatus = "03"
        confirmationScreen.resendActivationCode()

        assertEquals(listOf("incorrect " + resources.getString(AuthStrings.activationCodeIncorrect),
            "blocked " + resources.getString(AuthStrings.activationCodeBlocked), "blocked null"), shown)
    }

    @Test
    fun `a code past its end date offers a new code for the number`() {
        // An end date before dateDuJour makes the resend offer a new code for the number instead
        // of waiting on the current one.
        codeEnd = "10/12/2026"

        confirmationScreen.resendActivationCode()

        assertEquals(listOf("new code for +33 06******78"), shown)
    }
}
