/*
 * Drives the last step of appointment creation through the real summary interactor, presenter and
 * repositories, with every network call replaced by an in-memory DataSource that returns canned
 * JSON or records what it is sent. The shared AppointmentCreateData in flow carries the branch,
 * type, advisor and slot chosen earlier. loadSummary combines that choice with the client data
 * from the appointment list into a view model, which the fake SummaryView captures.
 * createAppointment then hands a JsonCreateAppointmentRequest to the create source, which keeps it
 * in sent. The view callbacks append labels to shown so that their order can be asserted.
 */
package net.norvemex.mescomptes.contact.appointments.create

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.bellaren.network.repository.bnp.AppointmentRepository2
import fr.lorveto.bellaren.network.repository.bnp.AppointmentsConstantsRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AppointmentReason
import fr.lorveto.core.entity.contact.AppointmentType
import fr.lorveto.core.entity.contact.Branch
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.availableadvisors.AppointmentsAdvisor
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryPresenter
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.SummaryView
import net.norvemex.mescomptes.contact.appointments.create.summary.infrastructure.viewmodel.AppointmentSummaryViewModel
import net.norvemex.mescomptes.contact.appointments.create.summary.interactor.AppointmentSummaryInteractor
import net.norvemex.mescomptes.contact.appointments.create.summary.repository.CreateAppointmentRepository
import net.norvemex.mescomptes.contact.appointments.create.summary.repository.CreateAppointmentResponse
import net.norvemex.mescomptes.contact.appointments.create.summary.repository.JsonCreateAppointmentRequest
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.lang.reflect.Proxy

/** The booking of an appointment (last step of the creation flow): its summary, then the request sent to the bank. */
@RunWith(RobolectricTestRunner::class)
class AppointmentBookingTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Each SummaryView callback appends a fixed label here, and the assertions compare the labels
     * in call order, so an extra or reordered callback changes the expected list.
     */
    private val shown = mutableListOf<String>()
    /**
     * Set only by showSummary and null until loadSummary has reached the view, so reading it with
     * !! before that throws.
     */
    private var summary: AppointmentSummaryViewModel? = null
    /**
     * Every request handed to the create source, in order; single() in the tests also checks that
     * exactly one booking reached it.
     */
    private val sent = mutableListOf<JsonCreateAppointmentRequest>()
    /**
     * Copied into codeRetour of each canned create response, so setting it before
     * createAppointment switches between the accepted reply "0" and the refused one used in the
     * second test.
     */
    private var createCode = "0"
    /**
     * Incremented on each execute of the list source, so it counts how many times the repository
     * went to its source.
     */
    private var listCalls = 0
    /**
     * A week ahead keeps the chosen slot in the future whatever day the test runs, and the
     * expected request date is formatted from this same value.
     */
    private val day = LocalDate.now().plusDays(7)

    /**
     * Swallows every log call, so outcomes are seen only through the view and the captured
     * requests.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Dynamic proxy over a PART-profile session: it answers isLoggedIn with true and isExpired
     * with false, and forwards any other method with its arguments to the base session, turning a
     * null argument array into an empty one for the spread.
     */
    private val session: SessionStore = sessionOf(ProfileType.PART).let { base ->
        Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
            when (m.name) {
                "isLoggedIn" -> true
                "isExpired" -> false
                else -> m.invoke(base, *(a ?: emptyArray()))
            }
        } as SessionStore
    }

    /**
     * Filled here as the earlier steps would leave it; the interactor reads it, and the first test
     * checks the reminder type written back into it.
     */
    private val flow = AppointmentCreateData().apply {
        subject = AppointmentSubjectData(AppointmentReason(1, "M1", "motif.epargne", "Épargne"), "Projet immobilier")
        // Branch 00123, a phone appointment with duration code D30, advisor u1 and 14:30 on the
        // test day; the request assertions expect these values back.
        appointmentChoice = AppointmentChoiceData(
            Branch("00123", "Agence Centre", "1 rue Haute", appointmentTypes = null, isOnLineAgency = false),
            AppointmentType(1, 2, "Téléphone", "2", "D30", "app.rdv.label.rendez.vous.tel", "30 min"),
            AppointmentsAdvisor("u1", "Jean", "Dupont", "Conseiller", true),
            day.atTime(LocalTime.of(14, 30))
        )
    }

    /**
     * Only the data sources, the flag source, the phone repository, the error provider and the
     * view are replaced; everything between them is real.
     */
    private val interactor = run {
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            // Every flag reads as off.
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session)
        // The same cache instance is handed to every repository below.
        val cache = CacheManager(SimpleArrayMap(), 60_000L)
        val list = AppointmentRepository2(object : DataSource<Unit, JsonAppointmentsResponse> {
            override fun validate(param: Unit) = Unit
            // Supplies the e-mail and phone the summary shows as defaults, and a duration list
            // where D30 lasts 30 minutes; agencies, types and reasons stay empty because the
            // choice is already in flow.
            override fun execute(param: Unit): JsonAppointmentsResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"nombreMaxRdv":3,"codeSiegeEnLigne":"00999",
                "client":{"indEligibilite":true,"email":"camille@exemple.fr","telephone":"0612345678"},"listeRdv":[],"listeAgences":[],
                "typesRendezVous":[],"motifs":[],"dureeRdv":[{"code":"D60","dureeenminutes":60},{"code":"D30","dureeenminutes":30}]}}""",
                JsonAppointmentsResponse::class.java).also { listCalls++ }
        }, cache, reporter, session)
        val constants = AppointmentsConstantsRepository(object : DataSource<Unit, AppointmentsConstantsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = AppointmentsConstantsResponse().apply { put("k", "v") }
        }, cache, reporter)
        val create = CreateAppointmentRepository(object : DataSource<JsonCreateAppointmentRequest, CreateAppointmentResponse> {
            override fun validate(param: JsonCreateAppointmentRequest) = Unit
            override fun execute(param: JsonCreateAppointmentRequest): CreateAppointmentResponse {
                sent += param
                // createCode is read at each call, so a value set mid-test applies to the next
                // booking.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$createCode","message":"non","data":{}}""", CreateAppointmentResponse::class.java)
            }
        }, cache, reporter, DateFormatter())
        // The expected prefix titles "+33 (France)" and "+32 (Belgique)" come from these two
        // entries.
        val phones = PhoneNumberInteractor(untouched(PhoneNumberSessionRepository::class.java), object : PhoneNumberRepository {
            override fun getPhoneNumbers() = listOf(PhoneCode("France", "33"), PhoneCode("Belgique", "32"))
        }, untouched(PhoneNumberFlow::class.java))
        // Delegates everything except toError, which turns any failure into the message "generic",
        // hence the "error generic" labels.
        val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
        }
        AppointmentSummaryInteractor(create, flow,
            AppointmentsDataInteractor(session, CheckAppointmentFeatureInteractor(flipper, session), list, constants), phones,
            SummaryPresenter(errors, resources, DateFormatter(), object : SummaryView {
                // Labels record which callback fired, not what the screen shows; for example,
                // validatePhone with a foreign prefix is expected to call showPhoneEditor,
                // recorded as "foreign hint".
                override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
                override fun showLoading() { shown += "booked" }
                override fun showSavedConfirmation() { shown += "phone invalid" }
                override fun closeScreen() { shown += "phone ok" }
                override fun showPhoneEditor() { shown += "foreign hint" }
                // Captures the view model instead of adding a label, so it never appears in shown.
                override fun showSummary(summary: AppointmentSummaryViewModel, iconDrawableId: Int) { this@AppointmentBookingTest.summary = summary }
                override fun showReminderPicker() { shown += "no hint" }
                override fun showEmailEditor() { shown += "email editor" }
                override fun showDatePicker() { shown += "date picker" }
            }, session))
    }

    @Test
    fun `the summary shows the chosen slot and the booking sends it with the reminder`() {
        interactor.loadSummary()
        val shownSummary = summary!!
        // The end 15h00 is 30 minutes after the 14:30 start, the length given for D30 in the
        // canned duration list.
        assertEquals("14h30 - 15h00", shownSummary.slot)
        assertEquals("Motif : épargne", shownSummary.reason)
        assertEquals("Téléphone avec Jean Dupont", shownSummary.typeAndAdvisor)
        assertEquals("Rendez-vous par téléphone", shownSummary.subtitle)
        assertEquals(listOf("+33 (France)", "+32 (Belgique)"), shownSummary.prefixes.map { it.title })
        assertEquals("camille@exemple.fr" to "0612345678", shownSummary.mail to shownSummary.phone)

        // The e-mail, country code and phone are the summary defaults, and 2 is the reminder type.
        interactor.createAppointment("camille@exemple.fr", "33", "0612345678", 2)

        val request = sent.single()
        // Each expected value pairs with the field at the same position: branch code, type code,
        // date as dd/MM/yyyy, duration code, start time with seconds, advisor uid, reason code and
        // the comment from the subject step.
        assertEquals(listOf("00123", "2", day.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), "D30", "14:30:00", "u1", "M1", "Projet immobilier"),
            listOf(request.codeHeadOffice, request.appointmentType, request.date, request.duration, request.startHour, request.advisorUid, request.reasonCode, request.comment))
        assertEquals("", request.phoneNumber) // the phone shown by default is not sent again
        // Reminder type 2 is expected to turn on recall and SMS recall but not e-mail recall.
        assertEquals(listOf(true, true, false), listOf(request.shouldRecall, request.recallSMS, request.recallEmail))
        // showLoading is the only callback a successful booking makes.
        assertEquals(listOf("booked"), shown)
        // The chosen reminder type is written back into the shared flow.
        assertEquals(2, flow.appointmentSummaryData.selectedReminderType)

        interactor.loadSummary()
        assertEquals(2, listCalls) // the list is read again after a booking
    }

    @Test
    fun `a refused booking, a wrong e-mail and a changed phone are answered on the summary`() {
        interactor.loadSummary()
        // A non-"0" code makes the next create response a refusal, which the test expects to reach
        // the view as "error generic".
        createCode = "30"
        // A Belgian prefix, a number other than the default, and reminder type 0.
        interactor.createAppointment("camille@exemple.fr", "32", "471234567", 0)
        // A changed number is sent as typed, without its prefix.
        assertEquals("471234567", sent.single().phoneNumber)
        // Reminder type 0 turns recall off.
        assertEquals(false, sent.single().shouldRecall)

        interactor.validateEmail("camille@exemple")
        interactor.validateEmail("camille@exemple.fr")
        // Each validatePhone call is expected to fire two callbacks: first a hint ("no hint" or
        // "foreign hint"), then a verdict ("phone ok" or "phone invalid").
        interactor.validatePhone("33", "0612345678")   // unchanged
        interactor.validatePhone("33", "0712345678")   // a valid French mobile
        interactor.validatePhone("33", "0112345678")   // not a mobile
        interactor.validatePhone("32", "471234567")    // foreign

        // Read in order: the refusal, the bad and then the good e-mail, then one pair per
        // validatePhone call; only the 01 number is rejected, and the +32 number gets the foreign
        // hint but passes.
        assertEquals(listOf("error generic", "email editor", "date picker",
            "no hint", "phone ok", "no hint", "phone ok", "no hint", "phone invalid", "foreign hint", "phone ok"), shown)
    }
}
