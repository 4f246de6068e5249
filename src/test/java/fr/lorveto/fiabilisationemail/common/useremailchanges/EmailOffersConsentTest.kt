/*
 * Tests that validating a new e-mail address sends the chosen offers consent as a flux. validate()
 * builds an EmailValidationInteractor from fake creation and modification sources, which always
 * answer "UPD-9", and a change repository that records each flux string. It also builds an
 * EmailRepositoryImpl that reads the given donneeXml, plus a proxy view that records method names.
 * The InMemoryEmailData passed to each call supplies the address, change type and chosen
 * solicitation status. The tests compare each recorded flux, parsed back to JSON, with the
 * expected tree.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges

import androidx.collection.SimpleArrayMap
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer
import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.BodyRequestGetUserData
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepositoryImpl
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.JsonGetUserEmailDataResponse
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesRepositoryImpl
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesResponse
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationPresenter
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationView
import fr.lorveto.fiabilisationemail.editemail.step1validation.interactor.EmailValidationInteractor
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.EmailCreationRepository
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The offers consent chosen while changing the e-mail address, sent to the bank with the new address once it is accepted. */
class EmailOffersConsentTest {

    /**
     * A plain mapper used to build the fake answers and to parse the recorded fluxes.
     */
    private val mapper = ObjectMapper()
    /**
     * Every flux string sent through the change repository, in order; a call that sends no flux
     * adds nothing.
     */
    private val fluxes = mutableListOf<String>()
    private val shown = mutableListOf<String>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Shared by all repositories built during one test, across both validate calls.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)

    /**
     * The same fake serves both the creation and the modification repositories, for any parameter
     * type.
     */
    private fun <P> saved() = object : DataSource<P, JsonEmailCreationModificationResponse> {
        override fun validate(param: P) {}
        override fun execute(param: P) = JsonEmailCreationModificationResponse("UPD-9")
    }

    /**
     * Each call builds a fresh interactor and runs validate() once. The view proxy records every
     * method name and returns null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun validate(memory: InMemoryEmailData, donneeXml: String) {
        // The donneeXml is quoted and embedded in the envelope, just as answerWith does in
        // EmailRepositoryTest.
        val userData = EmailRepositoryImpl(object : DataSource<BodyRequestGetUserData, JsonGetUserEmailDataResponse> {
            override fun validate(param: BodyRequestGetUserData) {}
            override fun execute(param: BodyRequestGetUserData): JsonGetUserEmailDataResponse = mapper.readValue(
                """{"codeRetour":"0","data":{"restituerDonnees":{"idKpi":"1","donneeXml":${mapper.writeValueAsString(donneeXml)}}}}""",
                JsonGetUserEmailDataResponse::class.java)
        }, cache, reporter)
        // The app's network mapper, copied: the repository sets NON_NULL on the mapper it is given.
        val changes = UserEmailChangesRepositoryImpl(object : DataSource<String, UserEmailChangesResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): UserEmailChangesResponse { fluxes += param; return UserEmailChangesResponse() }
        }, cache, reporter, NetworkObjectMapper.mapper.copy(), userData)
        // The creation and modification repositories both get signature "SIGN" and the same
        // always-successful fake.
        EmailValidationInteractor(EmailCreationRepository(saved(), cache, reporter, "SIGN"), EmailModificationRepository(saved(), cache, reporter, "SIGN"),
            changes, EmailInformationRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonEmailInformation>, cache, reporter, untouched(EmailInformationTransformer::class.java)),
            memory, Step1ValidationPresenter(Proxy.newProxyInstance(Step1ValidationView::class.java.classLoader, arrayOf(Step1ValidationView::class.java)) { _, m, _ ->
                shown += m.name; null } as Step1ValidationView)).validate()
    }

    /** The flux sent, read back: it travels as one quoted JSON string. */
    private fun sent(index: Int) = mapper.readTree(fluxes[index].removeSurrounding("\""))

    @Test
    fun `a changed address keeps its bank id and sends the consent, the refusal as 0`() {
        validate(InMemoryEmailData().apply {
            email = "jean.new@mail.fr"; previousEmail = "ADDR-1"; changeType = InMemoryEmailData.ChangeType.MODIFICATION
            lastChangeType = InMemoryEmailData.ChangeType.MODIFICATION; solicitationStatus = EmailActivationState.DISABLED
        }, """{"F-158":{"C-SOLCT-EMAIL":"1"},"F-160":{"I-EMAIL-KPI":"K1","C-NTURE-EMAIL-KPI":"4","L-INTIT-1-EMAIL-KPI":"jean","L-INTIT-2-EMAIL-KPI":"mail.fr","C-VLDT-EMAIL-KPI":"O"},"LISTE-FAM":{"B158":"N","B160":"N"}}""")

        // Expected: the bank id K1 and the nature "4" are kept, the local part becomes "jean.new"
        // with domain "mail.fr", the flag becomes "0", C-VLDT-EMAIL-KPI is dropped and both
        // LISTE-FAM markers turn to "O". readTree comparison ignores key order.
        assertEquals(mapper.readTree("""{"F-158":{"C-SOLCT-EMAIL":"0"},"F-160":{"I-EMAIL-KPI":"K1","C-NTURE-EMAIL-KPI":"4","L-INTIT-1-EMAIL-KPI":"jean.new","L-INTIT-2-EMAIL-KPI":"mail.fr"},
            "LISTE-FAM":{"B158":"O","B160":"O"}}"""), sent(0))
        assertEquals(listOf("showSuccess"), shown)
    }

    @Test
    fun `a first address is sent without bank id and the acceptance as 1, an unknown consent sends nothing`() {
        // A creation with ENABLED, against bank data that has no F-160, is expected to produce an
        // F-160 without I-EMAIL-KPI.
        validate(InMemoryEmailData().apply {
            email = "jean@mail.fr"; changeType = InMemoryEmailData.ChangeType.CREATION; solicitationStatus = EmailActivationState.ENABLED
        }, """{"F-158":{"C-SOLCT-EMAIL":""},"LISTE-FAM":{"B158":"N","B160":"N"}}""")
        // No solicitationStatus is set and the bank answer is empty, so this call is expected to
        // send no flux.
        validate(InMemoryEmailData().apply { email = "jean@mail.fr"; changeType = InMemoryEmailData.ChangeType.CREATION }, "{}")

        assertEquals(mapper.readTree("""{"F-158":{"C-SOLCT-EMAIL":"1"},"F-160":{"C-NTURE-EMAIL-KPI":"4","L-INTIT-1-EMAIL-KPI":"jean","L-INTIT-2-EMAIL-KPI":"mail.fr"},
            "LISTE-FAM":{"B158":"O","B160":"O"}}"""), sent(0))
        // Only the first validate call sent a flux, yet both calls reported success to the view.
        assertEquals(1, fluxes.size)
        assertEquals(listOf("showSuccess", "showSuccess"), shown)
    }
}
