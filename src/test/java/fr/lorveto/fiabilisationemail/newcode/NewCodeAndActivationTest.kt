/*
 * Drives new-code requests, the phone number step and address activation through their
 * interactors. The data sources answer from scripts, and the view proxies append each call as text
 * to one shown list. The new-code interactors are rebuilt for each application name and profile
 * type but share one repository, so its queue of answers is consumed across them in call order.
 * Robolectric provides the resources the new-code presenter reads.
 */
package fr.lorveto.fiabilisationemail.newcode

import androidx.collection.SimpleArrayMap
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationPresenter
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationView
import fr.lorveto.fiabilisationemail.activation.interactor.ActivationInteractor
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.JsonEmailModificationRequest
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodePresenter
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodeView
import fr.lorveto.fiabilisationemail.newcode.interactor.NewCodeInteractor
import fr.lorveto.fiabilisationemail.newcode.repository.JsonEmailNewCodeRequest
import fr.lorveto.fiabilisationemail.newcode.repository.JsonEmailNewCodeResponse
import fr.lorveto.fiabilisationemail.newcode.repository.NewCodeRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.sessionOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Asking the bank for a new activation code, the number to call when it cannot, and activating the shown address. */
@RunWith(RobolectricTestRunner::class)
class NewCodeAndActivationTest {

    private val shown = mutableListOf<String>()
    private fun <V> recorder(type: Class<V>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null } as V
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * previousEmail is the address identifier that both the new-code request and the modification
     * request are expected to carry.
     */
    private val memory = InMemoryEmailData().apply { previousEmail = "ADDR-1" }

    @Test
    fun `a new code is sent for the address, refused at the limit, and the number shown follows brand and segment`() {
        val asked = mutableListOf<JsonEmailNewCodeRequest>()
        // Answers are consumed one per request: an acceptance, then two refusals with the same
        // code but different messages; once the queue is empty, the source throws
        // NetworkException.
        val answers = ArrayDeque(listOf(JsonEmailNewCodeResponse(null, ""), JsonEmailNewCodeResponse("E", "Nombre maximum atteint"), JsonEmailNewCodeResponse("E", "Erreur")))
        val repository = NewCodeRepository(object : DataSource<JsonEmailNewCodeRequest, JsonEmailNewCodeResponse> {
            override fun validate(param: JsonEmailNewCodeRequest) {}
            override fun execute(param: JsonEmailNewCodeRequest): JsonEmailNewCodeResponse { asked += param; return answers.removeFirstOrNull() ?: throw DataSource.NetworkException("down") }
        }, CacheManager(SimpleArrayMap(), 1000), reporter)
        fun interactor(app: ApplicationName, segment: ProfileType) =
            NewCodeInteractor(memory, sessionOf(segment), app, repository, NewCodePresenter(RuntimeEnvironment.getApplication().resources, recorder(NewCodeView::class.java)))

        // Four requests meet three scripted answers. The first succeeds and the second hits the
        // limit; the third, and the network failure of the fourth, both lead to showRetryLater.
        // The two refusals are told apart only by their message.
        repeat(4) { interactor(ApplicationName.MESCOMPTES, ProfileType.PART).requestNewCode() }
        // Three handleSessionStep calls yield only two showNumber entries, so one of these
        // application and profile combinations records no number.
        interactor(ApplicationName.HELLOBANK, ProfileType.BPF).handleSessionStep()
        interactor(ApplicationName.MESCOMPTES, ProfileType.BPF_E_PRIVATE).handleSessionStep()
        interactor(ApplicationName.MESCOMPTES, ProfileType.PRO).handleSessionStep()

        assertEquals(JsonEmailNewCodeRequest("ADDR-1"), asked.first())
        assertEquals(listOf("showCodeSent", "showAttemptLimitReached", "showRetryLater", "showRetryLater"), shown.take(4))
        // shown.drop(4) holds only what the session steps recorded, since the four requests
        // recorded exactly four entries.
        assertEquals(listOf("showNumber 01 42 98 18 18", "showNumber 3477"), shown.drop(4))
    }

    @Test
    fun `activating sends the address split at its at-sign and keeps the update id, without at-sign it is refused`() {
        val sent = mutableListOf<JsonEmailModificationRequest>()
        val interactor = ActivationInteractor(EmailModificationRepository(object : DataSource<JsonEmailModificationRequest, JsonEmailCreationModificationResponse> {
            override fun validate(param: JsonEmailModificationRequest) {}
            override fun execute(param: JsonEmailModificationRequest): JsonEmailCreationModificationResponse { sent += param; return JsonEmailCreationModificationResponse("UPD-2") }
        }, CacheManager(SimpleArrayMap(), 1000), reporter, "SIGN"), memory, ActivationPresenter(recorder(ActivationView::class.java)))

        interactor.activate("jean@mail.fr", "ADDR-1")
        // Without an at-sign nothing is sent and only showError is recorded, so sent keeps one
        // request and the signature stays UPD-2.
        interactor.activate("jean.mail.fr", "ADDR-1")

        assertEquals(listOf(JsonEmailModificationRequest("ADDR-1", "jean", "mail.fr", "SIGN")), sent)
        assertEquals("UPD-2", memory.signature)
        assertEquals(listOf("showEmailAddress jean@mail.fr", "showError"), shown)
    }
}
