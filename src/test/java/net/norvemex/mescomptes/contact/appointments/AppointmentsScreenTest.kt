/*
 * Tests the contact menu's appointment list and cancellation over fake bank sources. The sources
 * answer from the mutable fields: rdvJson, eligible, down and cancelCode. screen() wires an
 * AppointmentListInteractor and a CancelAppointmentInteractor. Both share the same
 * AppointmentsDataInteractor and the same CacheManager, so a cancellation can change what the next
 * list load reads without a new request. interactor() keeps only the list half. The fake views
 * record into shown and appointments.
 */
package net.norvemex.mescomptes.contact.appointments

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.CancelAppointmentResponse
import fr.lorveto.bellaren.network.repository.bnp.AppointmentCancelRepository
import fr.lorveto.bellaren.network.repository.bnp.AppointmentRepository2
import fr.lorveto.bellaren.network.repository.bnp.AppointmentsConstantsRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentPresenter
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentView
import net.norvemex.mescomptes.contact.appointments.cancel.interactor.CancelAppointmentInteractor
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListFormatter
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListView
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentViewModel
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.CallAdvisorViewModel
import net.norvemex.mescomptes.contact.appointments.list.interactor.AppointmentListInteractor
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper
import net.norvemex.mescomptes.contact.utils.ContactResourceMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Proxy

/** The appointments screen of the contact menu: the bank's appointments mapped, sorted and shown (or the advisor panel), and one cancelled. */
@RunWith(RobolectricTestRunner::class)
class AppointmentsScreenTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Texts of the empty state, the advisor panel, list errors, and cancellation removals or
     * errors, in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * The last list passed to showAppointments.
     */
    private var appointments: List<AppointmentViewModel> = emptyList()
    /**
     * Comma-joined rdv entries placed in listeRdv.
     */
    private var rdvJson = ""
    /**
     * Sent as the client's indEligibilite.
     */
    private var eligible = true
    /**
     * When true, every list request throws a NetworkException.
     */
    private var down = false
    /**
     * Counts list requests that reach the fake bank, so a load served from the cache leaves it
     * unchanged.
     */
    private var listCalls = 0
    /**
     * codeRetour of the cancellation reply: "0" for the accepted case, "12" for the refused one.
     */
    private var cancelCode = "0"
    /**
     * Each AppointmentToCancel sent to the bank, in order.
     */
    private val cancelled = mutableListOf<AppointmentToCancel>()

    private val view = object : AppointmentListView {
        override fun showEmptyState() { shown += "empty" }
        override fun showErrorWithSegment(errorDisplayModel: ErrorDisplayModel, segmentModel: CallAdvisorViewModel) {
            shown += "error ${errorDisplayModel.message} | ${segmentModel.phoneNumber} | ${segmentModel.callTag}"
        }
        override fun showAppointments(appointments: List<AppointmentViewModel>) { this@AppointmentsScreenTest.appointments = appointments }
        override fun showSegmentPanel(segmentModel: CallAdvisorViewModel) { shown += "panel ${segmentModel.phoneNumber}" }
    }

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Dates are relative to today, so the tests do not age; a negative offset gives a past date.
     */
    private fun day(offset: Long) = LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /**
     * Every appointment is at 10:00 with subject code M1 and advisor uid "u1". The uid comes back
     * in the cancellation request. The phone appointment gets an empty agency address.
     */
    private fun rdv(id: String, offset: Long, type: Int, address: String) =
        """{"idRdv":"$id","date":"${day(offset)}","heure":"10:00:00","codeType":$type,"codeMotif":"M1","telephone":"0102030405",
           "agence":{"codeAgence":"00123","nom":"Agence Centre","adresse":"$address"},"conseiller":{"uid":"u1","prenom":"Jean","nom":"Dupont"}}"""

    /**
     * Wraps sessionOf(segment) so that isLoggedIn always answers true; every other call, with or
     * without arguments, goes to the wrapped session.
     */
    private fun session(segment: ProfileType): SessionStore {
        val base = sessionOf(segment)
        return Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
            if (m.name == "isLoggedIn") true else m.invoke(base, *(a ?: emptyArray()))
        } as SessionStore
    }

    private fun interactor(segment: ProfileType = ProfileType.PART, v2: Boolean = false) = screen(segment, v2).first

    private fun screen(segment: ProfileType = ProfileType.PART, v2: Boolean = false): Pair<AppointmentListInteractor, CancelAppointmentInteractor> {
        val session = session(segment)
        val cache = CacheManager(SimpleArrayMap(), 60_000L) // shared by the list and the cancellation, as in the app
        // Every boolean flag reads false and every int flag its default. RDV_V2 alone is set, to 1
        // or 0 from v2.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.RDV_V2, if (v2) 1 else 0) }
        // The reply keeps the days window, the two appointment types with their duration keys, and
        // subject M1 with label key "motif.epargne".
        val list = AppointmentRepository2(object : DataSource<Unit, JsonAppointmentsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonAppointmentsResponse {
                listCalls++
                if (down) throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue(
                    """{"codeRetour":"0","data":{"nombreMaxRdv":3,"nombreJoursPasse":30,"nombreJoursFuturs":42,"codeSiegeEnLigne":"00999",
                    "client":{"indEligibilite":$eligible,"email":"a@b.fr","telephone":"0600"},"listeRdv":[$rdvJson],"listeAgences":[],
                    "typesRendezVous":[{"codeType":"1","libelle":"agence","dureeParDefaut":"app.rdv.label.duree.rendez.vous.agence"},
                                       {"codeType":"2","libelle":"tel","dureeParDefaut":"app.rdv.label.duree.rendez.vous.tel"}],
                    "motifs":[{"ordre":1,"code":"M1","libelle":"motif.epargne"}],"dureeRdv":[]}}""",
                    JsonAppointmentsResponse::class.java)
            }
        }, cache, reporter, session)
        // Label keys mapped to texts, e.g. "motif.epargne" to "Épargne", as the list expects for
        // subject M1.
        val constants = AppointmentsConstantsRepository(object : DataSource<Unit, AppointmentsConstantsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = AppointmentsConstantsResponse().apply {
                put("app.rdv.label.rendez.vous.tel", "Rendez-vous téléphonique")
                put("app.rdv.label.rendez.vous.visio", "Rendez-vous en visio")
                put("motif.epargne", "Épargne")
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter)
        // toError gives "generic" and serviceError gives "service <name>"; the view prints these
        // as the error message.
        val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
            override fun serviceError(serviceName: String) = ErrorDisplayModel("service $serviceName")
        }
        // One data interactor used by both the list and the cancellation.
        val data = AppointmentsDataInteractor(session, CheckAppointmentFeatureInteractor(flipper, session), list, constants)
        // Records each request and answers with cancelCode.
        val cancel = AppointmentCancelRepository(object : DataSource<AppointmentToCancel, CancelAppointmentResponse> {
            override fun validate(param: AppointmentToCancel) = Unit
            override fun execute(param: AppointmentToCancel): CancelAppointmentResponse {
                cancelled += param
                return NetworkObjectMapper.mapper.readValue(
                    """{"codeRetour":"$cancelCode","message":"refus","data":{}}""", CancelAppointmentResponse::class.java)
            }
        }, cache, reporter)
        return AppointmentListInteractor(session, data,
            AppointmentListFormatter(errors, resources, DateFormatter(), ContactResourceMapper(resources), AppointmentDisplayHelper(resources), view)) to
            CancelAppointmentInteractor(CheckAppointmentFeatureInteractor(flipper, session), data, cancel, CancelAppointmentPresenter(errors, object : CancelAppointmentView {
                override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "cancel error ${errorDisplayModel.message}" }
                override fun removeAppointmentAt(position: Int) { shown += "removed $position" }
            }))
    }

    @Test
    fun `the appointments are shown nearest first with their type, subject, place and length`() {
        // Offsets 10, 2 and -5 days. The expected order phone, past, far follows distance from
        // today (2, 5, 10 days), not the calendar.
        rdvJson = listOf(rdv("far", 10, 1, "1 rue Haute"), rdv("phone", 2, 2, ""), rdv("past", -5, 1, "1 rue Haute")).joinToString(",")

        interactor().loadAppointments()

        assertEquals(listOf("phone", "past", "far"), appointments.map { it.identifier })
        val phone = appointments[0]
        assertEquals("Rendez-vous téléphonique", phone.type)
        // Type code 2 shows as a phone appointment, worded with the advisor's name.
        assertEquals("Rendez-vous avec Jean Dupont : rendez-vous téléphonique", phone.advisorAndMeans)
        assertEquals("Épargne", phone.calendarViewModel.subject)
        assertEquals("à Agence Centre", phone.calendarViewModel.location)
        // Type 2 lasts 30 minutes, i.e. 1 800 000 ms between start and end.
        assertEquals(30 * 60_000L, phone.calendarViewModel.endTime - phone.calendarViewModel.startTime)
        // Type 1 lasts 60 minutes and is shown as a video appointment.
        assertEquals(60 * 60_000L, appointments[2].calendarViewModel.endTime - appointments[2].calendarViewModel.startTime)
        assertEquals("Rendez-vous en visio", appointments[2].type)
    }

    @Test
    fun `no appointment, an ineligible client and a failed request each get their screen`() {
        // No appointment and an eligible client shows the empty state.
        interactor().loadAppointments()
        eligible = false
        // An ineligible PRO client gets the advisor panel with the professional customer service.
        interactor(ProfileType.PRO).loadAppointments()
        eligible = true
        down = true
        // A failed request gives the generic error with the PART advisor details.
        interactor().loadAppointments()
        // With RDV_V2 on, the same failure names the GET_RDV_V2 service instead.
        interactor(v2 = true).loadAppointments()

        assertEquals(listOf(
            "empty",
            "panel Service client professionnels",
            "error generic | Service client particuliers | Appeler particulier",
            "error service ${ServiceEndpoint.GET_RDV_V2.key} | Service client particuliers | Appeler particulier"
        ), shown)
    }

    @Test
    fun `a cancelled appointment is sent with its advisor and start, leaves the list, and a refusal is shown`() {
        rdvJson = listOf(rdv("a", 3, 1, "1 rue Haute"), rdv("b", 5, 2, "")).joinToString(",")
        // Both halves come from one screen() call so they share the cache.
        val (list, cancel) = screen()
        list.loadAppointments()

        // Cancels "a" at list position 0.
        cancel.cancel("a", 0)
        list.loadAppointments()

        // Sent with the advisor uid "u1" and the start of three days from now at 10:00.
        assertEquals(listOf(AppointmentToCancel("a", "u1", LocalDate.now().plusDays(3).atTime(LocalTime.of(10, 0)))), cancelled)
        // Only the accepted cancellation removes a row.
        assertEquals(listOf("removed 0"), shown)
        assertEquals(listOf("b"), appointments.map { it.identifier })
        assertEquals(1, listCalls) // the list is read again from the cache, without the cancelled one

        shown.clear()
        // A refusal code; neither call below removes anything.
        cancelCode = "12"
        cancel.cancel("b", 0)
        // An id absent from the list also ends in the generic cancellation error.
        cancel.cancel("unknown", 1)
        assertEquals(listOf("cancel error generic", "cancel error generic"), shown)
    }
}
