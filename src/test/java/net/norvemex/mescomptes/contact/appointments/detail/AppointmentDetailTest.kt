/*
 * Tests AppointmentDetailPresenter on one appointment picked by id from the appointments list: its
 * AppointmentDetail, its calendar entry and its cancellation. The presenter goes through
 * AppointmentInteractor, which here reads JSON from fake list and constants sources and sends
 * cancellations to a fake source that records each request and answers with cancelCode. The error
 * provider turns any exception into "error " plus its class's simple name, so the tests assert
 * which exception reached the view. The view stores the detail and calendar entry in fields and
 * appends error messages and "closed" to shown.
 */
package net.norvemex.mescomptes.contact.appointments.detail

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.CancelAppointmentResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.bellaren.network.repository.bnp.AppointmentCancelRepository
import fr.lorveto.bellaren.network.repository.bnp.AppointmentRepository2
import fr.lorveto.bellaren.network.repository.bnp.AppointmentsConstantsRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.core.interactors.contact.AppointmentInteractor
import fr.lorveto.core.repository.contact.ContactListRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.viewmodel.AppointmentCalendarViewModel
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper
import net.norvemex.mescomptes.contact.viewmodel.AppointmentDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Proxy

/** One appointment opened from the appointments list (its date, place, advisor and calendar entry), and cancelled there. */
@RunWith(RobolectricTestRunner::class)
class AppointmentDetailTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    /**
     * Written by showAppointment; keeps its last value when a later load fails.
     */
    private var detail: AppointmentDetail? = null
    private var calendar: AppointmentCalendarViewModel? = null
    /**
     * Every request the cancel source received, refused ones included.
     */
    private val cancelled = mutableListOf<AppointmentToCancel>()
    /**
     * "0" lets a cancellation finish the screen; the second test sets "12" to get a refusal.
     */
    private var cancelCode = "0"
    /**
     * Four days ahead of today, so expected dates are built with the same formatter.
     */
    private val day = LocalDate.now().plusDays(4)

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * One appointment as the list source returns it: the date in dd/MM/yyyy from day, the time
     * 09:30:00, the reason M1 and the advisor Jean Dupont, uid u1, at branch 00123 with the given
     * address.
     */
    private fun rdv(id: String, type: Int, address: String) =
        """{"idRdv":"$id","date":"${day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))}","heure":"09:30:00","codeType":$type,
           "codeMotif":"M1","telephone":"0102030405","agence":{"codeAgence":"00123","nom":"Agence Centre","adresse":"$address"},
           "conseiller":{"uid":"u1","prenom":"Jean","nom":"Dupont"}}"""

    /**
     * segment picks the profile of the session, which decides the location shown for a private
     * bank customer.
     */
    private fun presenter(segment: ProfileType, rdvs: String): AppointmentDetailPresenter {
        val base = sessionOf(segment)
        // isLoggedIn is always true; every other call goes to the session built for segment.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
            if (m.name == "isLoggedIn") true else m.invoke(base, *(a ?: emptyArray()))
        } as SessionStore
        val cache = CacheManager(SimpleArrayMap(), 60_000L)
        val list = AppointmentRepository2(object : DataSource<Unit, JsonAppointmentsResponse> {
            override fun validate(param: Unit) = Unit
            // The only appointment type has code "2", so the rdv entries with type 2 take its
            // label and duration keys; the constants source gives that label as "Rendez-vous
            // téléphonique".
            override fun execute(param: Unit): JsonAppointmentsResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"nombreMaxRdv":3,"codeSiegeEnLigne":"00999","client":{"indEligibilite":true},
                "listeRdv":[$rdvs],"listeAgences":[],"motifs":[{"ordre":1,"code":"M1","libelle":"motif.epargne"}],"dureeRdv":[],
                "typesRendezVous":[{"codeType":"2","libelle":"tel","dureeParDefaut":"app.rdv.label.duree.rendez.vous.tel"}]}}""",
                JsonAppointmentsResponse::class.java)
        }, cache, reporter, session)
        val constants = AppointmentsConstantsRepository(object : DataSource<Unit, AppointmentsConstantsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = AppointmentsConstantsResponse().apply {
                put("app.rdv.label.rendez.vous.tel", "Rendez-vous téléphonique")
                put("motif.epargne", "Épargne")
            }
        }, cache, reporter)
        val cancel = AppointmentCancelRepository(object : DataSource<AppointmentToCancel, CancelAppointmentResponse> {
            override fun validate(param: AppointmentToCancel) = Unit
            // Records the request before answering, so a refused cancellation is still counted.
            override fun execute(param: AppointmentToCancel): CancelAppointmentResponse {
                cancelled += param
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$cancelCode","message":"refus","data":{}}""",
                    CancelAppointmentResponse::class.java)
            }
        }, cache, reporter)
        // Delegates to untouched(ErrorProvider) for everything except toError; a null exception
        // would give "error null".
        val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("error ${exception?.javaClass?.simpleName}")
        }
        return AppointmentDetailPresenter(
            AppointmentInteractor(list, constants, session, untouched(ContactListRepository::class.java), cancel),
            object : AppointmentDetailView {
                override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += errorDisplayModel.message }
                override fun finish() { shown += "closed" }
                override fun showAppointment(detail: AppointmentDetail, calendarViewModel: AppointmentCalendarViewModel) {
                    this@AppointmentDetailTest.detail = detail
                    calendar = calendarViewModel
                }
            }, errors, resources, DateFormatter(), AppointmentDisplayHelper(resources))
    }

    @Test
    fun `the appointment opens with its date, place, advisor and calendar entry, then is cancelled`() {
        // Two appointments on the same day; "b" has an empty address, and loading "b" checks that
        // the one with the matching id is used.
        val presenter = presenter(ProfileType.PART, listOf(rdv("a", 2, "1 rue Haute"), rdv("b", 2, "")).joinToString(","))

        presenter.loadAppointment("b")

        // The date uses formatLongDate and "09h30", and the advisor shows as first name then last
        // name.
        assertEquals(AppointmentDetail("Le ${DateFormatter().formatLongDate(day)} à 09h30", "Agence Centre", "Jean Dupont",
            "Rendez-vous téléphonique"), detail)
        val entry = calendar!!
        // The calendar entry prefixes the location with "à" and the advisor with "avec", and its
        // subject is the reason's label.
        assertEquals(listOf("à Agence Centre", "avec Jean Dupont", "Épargne"), listOf(entry.location, entry.title, entry.subject))
        // 30 minutes, 1,800,000 ms, from the type's duration.
        assertEquals(30 * 60_000L, entry.endTime - entry.startTime)

        presenter.deleteAppointment("b")
        // The cancel request carries the appointment id, the advisor's uid and the slot as date
        // plus 09:30.
        assertEquals(listOf(AppointmentToCancel("b", "u1", day.atTime(LocalTime.of(9, 30)))), cancelled)
        // A cancellation with code "0" finishes the view and shows no error.
        assertEquals(listOf("closed"), shown)
    }

    @Test
    fun `a private bank customer sees the bank's team, and unknown or refused appointments show the error`() {
        val presenter = presenter(ProfileType.BPF_E_PRIVATE, rdv("a", 2, "1 rue Haute"))
        presenter.loadAppointment("a")
        // This profile shows the private bank team instead of the branch name, in the detail and
        // in the calendar entry.
        assertEquals("Votre équipe Banque Privée", detail!!.location)
        assertEquals("à Votre équipe Banque Privée", calendar!!.location)

        // No appointment has this id: AppointmentNotFoundException reaches the view, and detail
        // keeps the previous value.
        presenter.loadAppointment("unknown")
        cancelCode = "12"
        // The source answers code "12", which reaches the view as BusinessRuleException instead of
        // finishing the screen.
        presenter.deleteAppointment("a")
        assertEquals(listOf("error AppointmentNotFoundException", "error BusinessRuleException"), shown)
        // The failed load sent no cancellation, so only the refused one was recorded.
        assertEquals(1, cancelled.size)
    }
}
