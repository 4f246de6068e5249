/*
 * Exercises the two validation steps of an address change against scripted data sources. The first
 * step sends the new address as a creation or a modification request and stores the returned
 * update id; the second checks a received code against that id. Each request reaches the shared
 * sent list before any scripted failure is thrown, and every view call is recorded as text in
 * shown. So each assertion checks both what was sent and what the view was told, in order.
 */
package fr.lorveto.fiabilisationemail.editemail

import androidx.collection.SimpleArrayMap
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationPresenter
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationView
import fr.lorveto.fiabilisationemail.editemail.step1validation.interactor.EmailValidationInteractor
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.EmailCreationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.JsonEmailCreationRequest
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.JsonEmailModificationRequest
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationPresenter
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationView
import fr.lorveto.fiabilisationemail.editemail.step2validation.interactor.Step2ValidationInteractor
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.EmailVerificationActivationCodeRepository
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.JsonEmailVerificationActivationCodeRequest
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.JsonEmailVerificationActivationCodeResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSourceException
import fr.lorveto.shared.android.network.datasource.apim.JsonErrorData
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Changing the e-mail address: the new address sent (creation or modification), then the code received checked. */
class EditEmailValidationTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<Any>()
    /**
     * When set, every later execute throws it after recording its parameter; the tests switch it
     * between calls to drive the refusal path and the network-failure path.
     */
    private var failure: Throwable? = null
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Seeded with an entry under the e-mail information key, so its removal after a successful
     * validation can be asserted.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000).apply { put(ServiceEndpoint.API_EMAIL_INFOS_NEW.key, "old") }
    private val emailInformation = EmailInformationRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonEmailInformation>, cache, reporter, untouched(EmailInformationTransformer::class.java))
    /**
     * The address is split at its at-sign for the requests, and previousEmail is the identifier
     * that a modification request carries first.
     */
    private val memory = InMemoryEmailData().apply { email = "jean.dupont@mail.fr"; previousEmail = "ADDR-1" }
    private fun <P> source() = object : DataSource<P, JsonEmailCreationModificationResponse> {
        override fun validate(param: P) {}
        // The two repositories each get their own source, but both share sent and failure; every
        // call that does not throw answers UPD-9.
        override fun execute(param: P): JsonEmailCreationModificationResponse { sent += param as Any; failure?.let { throw it }; return JsonEmailCreationModificationResponse("UPD-9") }
    }
    /**
     * Turns any view interface into a proxy that appends the called method name and its
     * space-joined arguments to shown.
     */
    private fun <V> recorder(type: Class<V>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null } as V
    private val step1 = EmailValidationInteractor(
        EmailCreationRepository(source(), cache, reporter, "SIGN"), EmailModificationRepository(source(), cache, reporter, "SIGN"),
        untouched(UserEmailChangesRepository::class.java), emailInformation, memory, Step1ValidationPresenter(recorder(Step1ValidationView::class.java)))

    @Test
    fun `a new address is created, a changed one modified, and the bank's message shown on refusal`() {
        step1.validate()
        // The first validate, made before any change type is set, is expected to send a creation
        // request; from here on, modification requests are sent.
        memory.changeType = InMemoryEmailData.ChangeType.MODIFICATION
        // An ApimDataSourceException refusal carrying both a code and a message; only the message
        // is expected in the view model, whose code and title stay empty.
        failure = ApimDataSourceException(400, JsonErrorData("E1", "Adresse refusee", ""))
        step1.validate()
        // The third call still records its request before failing, which is why only the first two
        // entries of sent are compared.
        failure = DataSource.NetworkException("down")
        step1.validate()

        assertEquals(listOf(JsonEmailCreationRequest("jean.dupont", "mail.fr", "SIGN", "4"), JsonEmailModificationRequest("ADDR-1", "jean.dupont", "mail.fr", "SIGN")), sent.take(2))
        // Only the first call succeeded, so UPD-9 comes from the creation.
        assertEquals("UPD-9", memory.signature)
        assertFalse(cache.hasValue(ServiceEndpoint.API_EMAIL_INFOS_NEW.key))
        // One view call is expected per validate: success, then the refusal message, and for the
        // network failure only a showProgress entry.
        assertEquals(listOf("showSuccess", "showError ErrorViewModel{code='', title='', message='Adresse refusee'}", "showProgress"), shown)
    }

    @Test
    fun `the code received is checked against the address update, its refusals told apart`() {
        // A response with a null code and an empty message is the accepted answer; setting answer
        // to null instead makes the source throw.
        var answer: JsonEmailVerificationActivationCodeResponse? = JsonEmailVerificationActivationCodeResponse(null, "")
        val checked = mutableListOf<JsonEmailVerificationActivationCodeRequest>()
        val step2 = Step2ValidationInteractor(EmailVerificationActivationCodeRepository(object : DataSource<JsonEmailVerificationActivationCodeRequest, JsonEmailVerificationActivationCodeResponse> {
            override fun validate(param: JsonEmailVerificationActivationCodeRequest) {}
            // The parameter is recorded only after a non-null answer, so the final network failure
            // adds nothing to checked.
            override fun execute(param: JsonEmailVerificationActivationCodeRequest) = (answer ?: throw DataSource.NetworkException("down")).also { checked += param }
        }, cache, reporter), Step2ValidationPresenter(recorder(Step2ValidationView::class.java)), emailInformation, memory.apply { signature = "UPD-9" })

        step2.validateCode("1234")
        // Both refusals below carry a code and a message; they are expected to reach different
        // view methods, one with the message and one without arguments.
        answer = JsonEmailVerificationActivationCodeResponse("E2", "Code incorrect")
        step2.validateCode("1111")
        answer = JsonEmailVerificationActivationCodeResponse("E3", "Nombre d'essais atteint")
        step2.validateCode("2222")
        answer = null
        step2.validateCode("3333")

        // The first check pairs the update id stored in memory with the typed code.
        assertEquals(JsonEmailVerificationActivationCodeRequest("UPD-9", "1234"), checked.first())
        assertEquals(listOf("showSuccess", "showErrorMessage Code incorrect", "showAttemptsExceeded", "showConnectionError"), shown)
    }
}
