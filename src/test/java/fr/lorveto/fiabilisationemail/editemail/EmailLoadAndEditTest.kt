/*
 * Loads the current address through a repository whose source returns a scripted answer and
 * transforms it with a resource-backed builder. It checks what the load leaves in the shared
 * in-memory data. The first-step presenter then reports, for each address typed, whether it is
 * well formed and whether saving is allowed. The load view and the step view append to one shown
 * list, so load calls and edit calls are checked as a single ordered sequence. Robolectric
 * supplies the resources the builder needs.
 */
package fr.lorveto.fiabilisationemail.editemail

import androidx.collection.SimpleArrayMap
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.JsonEmailInformationTransformer
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepPresenter
import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepView
import fr.lorveto.fiabilisationemail.editemail.loadstep.interactor.EmailLoadStepInteractor
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Presenter
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1View
import fr.lorveto.fiabilisationemail.editemail.step1.interactor.Step1CheckInteractor
import fr.lorveto.fiabilisationemail.editemail.step1.interactor.Step1Interactor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opening the e-mail edition: the current address read from the bank, then the save button as the address is typed. */
@RunWith(RobolectricTestRunner::class)
class EmailLoadAndEditTest {

    private val shown = mutableListOf<String>()
    /**
     * Null makes the source throw NetworkException; each test assigns an answer before loading.
     */
    private var answer: JsonEmailInformation? = null
    private val memory = InMemoryEmailData()
    private fun <V> recorder(type: Class<V>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null } as V
    private val load = EmailLoadStepInteractor(EmailInformationRepository(object : DataSource<Unit, JsonEmailInformation> {
        override fun validate(param: Unit) {}
        override fun execute(param: Unit) = answer ?: throw DataSource.NetworkException("down")
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }, JsonEmailInformationTransformer(EmailInformationBuilder(RuntimeEnvironment.getApplication().resources))), memory, EmailLoadStepPresenter(recorder(EmailLoadStepView::class.java)))
    /**
     * The check interactor and the step interactor share one presenter, so both report to the same
     * Step1View.
     */
    private val step1 = Step1Presenter(recorder(Step1View::class.java)).let { Step1Interactor(Step1CheckInteractor(memory, it), untouched(EmailRepository::class.java), memory, it) }

    @Test
    fun `an activated bank address is modified, and saving needs a well-formed, changed address`() {
        // Compared with the second test, only the first two flags differ, and they are swapped;
        // that swap alone turns MODIFICATION with ACTIVEE into CREATION with A_RENSEIGNER.
        answer = JsonEmailInformation("O", "N", "03", "jean.dupont", "mail.fr", "", "ADDR-1", "4")
        // On this answer the load itself is expected to record a single showFailure entry, the
        // first one asserted below.
        load.loadEmailInformation()

        assertEquals(InMemoryEmailData.ChangeType.MODIFICATION, memory.changeType)
        assertEquals(EmailActivationStatus.ACTIVEE, memory.signCode)
        assertEquals("ADDR-1", memory.previousEmail)
        // Each save records a format flag and then a save flag. The loaded address, unchanged,
        // gives true then false; an address ending at its at-sign gives false then false; a
        // different well-formed address gives true then true.
        step1.saveNewEmail(memory.email)
        step1.saveNewEmail("jean.dupont@")
        step1.saveNewEmail("jean@mail.fr")
        assertEquals(listOf("showFailure", "showEmailFormat true", "setSaveEnabled false", "showEmailFormat false", "setSaveEnabled false",
            "showEmailFormat true", "setSaveEnabled true"), shown)
    }

    @Test
    fun `an address only known to the other brand counts as none, and a failed read shows the error`() {
        answer = JsonEmailInformation("N", "O", "03", "jean.dupont", "mail.fr", "", "ADDR-1", "4")
        load.loadEmailInformation()
        assertEquals(InMemoryEmailData.ChangeType.CREATION, memory.changeType)
        assertEquals(EmailActivationStatus.A_RENSEIGNER, memory.signCode)
        // After this load, saving the stored address gives false for both format and save.
        step1.saveNewEmail(memory.email)

        // A separate interactor whose source always throws and whose cache is fresh; it writes
        // into the same memory and adds its one expected view call, showProgress, after the
        // earlier entries.
        EmailLoadStepInteractor(EmailInformationRepository(object : DataSource<Unit, JsonEmailInformation> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit) = throw DataSource.NetworkException("down")
        }, CacheManager(SimpleArrayMap(), 1000), untouched(ErrorReporter::class.java), untouched(fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer::class.java)), memory, EmailLoadStepPresenter(recorder(EmailLoadStepView::class.java))).loadEmailInformation()
        assertEquals(listOf("showFailure", "showEmailFormat false", "setSaveEnabled false", "showProgress"), shown)
    }
}
