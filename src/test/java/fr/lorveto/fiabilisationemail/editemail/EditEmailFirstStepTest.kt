/*
 * Builds a first-step interactor whose repository parses a scripted bank answer, records every
 * call the step view receives as text, and checks what lands in the shared in-memory data and in
 * what order the view was called. Each step1 call makes a new presenter, repository and cache, but
 * all of them share the same memory and the same shown list. So the only state carried from one
 * call to the next is what the memory holds.
 */
package fr.lorveto.fiabilisationemail.editemail

import androidx.collection.SimpleArrayMap
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.BodyRequestGetUserData
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepositoryImpl
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.JsonGetUserEmailDataResponse
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Presenter
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1View
import fr.lorveto.fiabilisationemail.editemail.step1.interactor.Step1CheckInteractor
import fr.lorveto.fiabilisationemail.editemail.step1.interactor.Step1Interactor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The first edition step: the offers consent read from the bank, an activated address savable once the consent changes. */
class EditEmailFirstStepTest {

    private val shown = mutableListOf<String>()
    private val memory = InMemoryEmailData().apply { email = "jean@mail.fr"; comment = "jean@mail.fr"; signCode = EmailActivationStatus.ACTIVEE }
    private fun step1(answer: String?): Step1Interactor {
        // The proxy answers every Step1View method by appending the method name and then its
        // arguments after a space; a call without arguments gives just the name, and a null
        // argument gives the word null, as in showEmail null.
        val presenter = Step1Presenter(Proxy.newProxyInstance(Step1View::class.java.classLoader, arrayOf(Step1View::class.java)) { _, m, args ->
            shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null } as Step1View)
        return Step1Interactor(Step1CheckInteractor(memory, presenter), EmailRepositoryImpl(object : DataSource<BodyRequestGetUserData, JsonGetUserEmailDataResponse> {
            override fun validate(param: BodyRequestGetUserData) {}
            // A null answer makes the source throw NetworkException, so step1(null) drives the
            // failure path of any read it performs.
            override fun execute(param: BodyRequestGetUserData): JsonGetUserEmailDataResponse =
                ObjectMapper().readValue(answer ?: throw DataSource.NetworkException("down"), JsonGetUserEmailDataResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }), memory, presenter)
    }
    /**
     * The inner object is serialized to a JSON string first, so donneeXml carries text holding
     * JSON rather than a nested object; without withAddress the inner object holds only the
     * consent flag.
     */
    private fun answer(flag: String, withAddress: Boolean = true) = """{"codeRetour":"0","data":{"restituerDonnees":{"idKpi":"1","donneeXml":${ObjectMapper().writeValueAsString(
        """{"F-158":{"C-SOLCT-EMAIL":"$flag"}${if (withAddress) ""","F-160":{"L-INTIT-1-EMAIL-KPI":"jean","L-INTIT-2-EMAIL-KPI":"mail.fr"}""" else ""}}""")}}}}"""

    @Test
    fun `the stored address is shown with the bank's consent, and an unchanged activated address becomes savable once the consent changes`() {
        step1(answer("1")).execute()
        // A flag of "1" is expected to be stored as the previous status ENABLED, and with the
        // activated sign code set above the change is expected to be a modification.
        assertEquals(EmailActivationState.ENABLED, memory.previousStatus)
        assertEquals(InMemoryEmailData.ChangeType.MODIFICATION, memory.lastChangeType)
        // Only the consent moves, from ENABLED to DISABLED; the address saved below is the same as
        // the stored one.
        memory.solicitationStatus = EmailActivationState.DISABLED
        step1(null).saveNewEmail("jean@mail.fr")

        // The last pair shows the unchanged, well-formed address becoming savable once the consent
        // has changed.
        assertEquals(listOf("showEmail jean@mail.fr", "showEmailFormat true", "setSaveEnabled false", "showEmailFormat true", "setSaveEnabled true"), shown)
    }

    @Test
    fun `no address on file clears the field and no answer shows the error`() {
        step1(answer("0", withAddress = false)).execute()
        step1(null).execute()

        // A "0" flag with no address part gives showEmail with null, and the failed read gives a
        // bare showError with no arguments.
        assertEquals(listOf("showEmail null", "showError"), shown)
    }
}
