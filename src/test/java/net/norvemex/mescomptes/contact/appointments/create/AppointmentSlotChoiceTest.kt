/*
 * Drives the choice step of appointment creation through the real AppointmentChoiceInteractor,
 * ChoicePresenter and repositories, with each network DataSource replaced in memory. The list
 * source returns one branch with one phone type. The advisor and slot sources record every request
 * and build their replies from the mutable advisorsJson and slotsJson strings, and slotsDown makes
 * the slot source throw. The path runs from getAdvisorHint (list the branches) to selectAgency
 * (branch and type), selectAdvisor (fetch slots) and selectSlot, which stores the result in the
 * shared AppointmentCreateData. The fake ChoiceView keeps lists in fields and appends labels to
 * shown, and the tests assert their order.
 */
package net.norvemex.mescomptes.contact.appointments.create

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.bellaren.network.repository.bnp.AppointmentRepository2
import fr.lorveto.bellaren.network.repository.bnp.AppointmentsConstantsRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoicePresenter
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.ChoiceView
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AgencyViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorSlotViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentAdvisorViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.AppointmentTypeViewModel
import net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure.viewmodel.ChoiceViewModelMapper
import net.norvemex.mescomptes.contact.appointments.create.choice.interactor.AppointmentChoiceInteractor
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsRepository
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.AvailableAdvisorsResponse
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableadvisors.JsonGetAvailableAdvisorsRequest
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsResponse
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.AvailableSlotsRepository
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.availableslots.JsonGetAvailableAdvisorSlotRequest
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Proxy

/** Choosing the appointment (creation flow): the branch and its type, then an advisor, then a free slot. */
@RunWith(RobolectricTestRunner::class)
class AppointmentSlotChoiceTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Labels from the view callbacks, in call order; callbacks that carry a list store it in the
     * fields below instead, except showAdvisorsList, which does both.
     */
    private val shown = mutableListOf<String>()
    /**
     * The last lists handed to the view, each starting empty; JUnit builds a fresh instance for
     * each test, so nothing carries over between tests.
     */
    private var agencies: List<AgencyViewModel> = emptyList()
    private var advisors: List<AppointmentAdvisorViewModel> = emptyList()
    private var slots: List<AppointmentAdvisorSlotViewModel> = emptyList()
    /**
     * Requests received by the advisor and slot sources; an empty list shows that a call stopped
     * before reaching its source.
     */
    private val advisorRequests = mutableListOf<JsonGetAvailableAdvisorsRequest>()
    private val slotRequests = mutableListOf<JsonGetAvailableAdvisorSlotRequest>()
    /**
     * Body of listeConseillers, spliced in at each call; u1 has the role key role.cc, resolved by
     * the constants to "Conseiller clientèle", and u2 has no role, and setting this to "" gives an
     * empty advisor list.
     */
    private var advisorsJson = """{"uid":"u1","prenom":"Jean","nom":"Dupont","role":"role.cc","colonne":"1"},
        {"uid":"u2","prenom":"Marie","nom":"Curie","role":null,"colonne":"2"}"""
    /**
     * Body of disponibilitesByConseillersV2, empty until a test fills it, so an earlier slot
     * request returns no days.
     */
    private var slotsJson = ""
    /**
     * When true, the slot source records the request and then throws.
     */
    private var slotsDown = false
    /**
     * Two days ahead keeps the slot day in the future; small formats a date as dd/MM/yyyy, the
     * form used by the requests and the canned JSON.
     */
    private val day = LocalDate.now().plusDays(2)
    private fun small(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Reports a live, unexpired session for isLoggedIn and isExpired and passes every other call
     * through to the PART-profile session.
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
     * Starts empty and is filled only by the interactor; the first test reads appointmentChoice
     * from it after selectSlot.
     */
    private val flow = AppointmentCreateData()

    private val interactor = run {
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session)
        // Shared by every repository below.
        val cache = CacheManager(SimpleArrayMap(), 60_000L)
        val list = AppointmentRepository2(object : DataSource<Unit, JsonAppointmentsResponse> {
            override fun validate(param: Unit) = Unit
            // One branch: its "code" S01 is sent as the head-office code, and its "codeAgence"
            // 00123 is what the customer selects; its only type has id 1, code 2 and duration D30.
            override fun execute(param: Unit): JsonAppointmentsResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"nombreMaxRdv":3,"codeSiegeEnLigne":"00999",
                "client":{"indEligibilite":true,"email":"camille@exemple.fr","telephone":"0612345678"},"listeRdv":[],
                "listeAgences":[{"code":"S01","nom":"Centre","adresse":"1 rue Haute","defaut":true,"fondCommerce":"FC1","typeFondCom":"T1",
                  "codeAgence":"00123","typeRendezVous":[{"id":1,"type":"app.rdv.label.rendez.vous.tel","code":2,"codeDuree":"D30"}]}],
                "typesRendezVous":[{"codeType":"2","libelle":"app.rdv.label.rendez.vous.tel","dureeParDefaut":"app.rdv.label.duree.rendez.vous.tel"}],
                "motifs":[],"dureeRdv":[]}}""",
                JsonAppointmentsResponse::class.java)
        }, cache, reporter, session)
        // The type key resolves to "Par téléphone" and role.cc to "Conseiller clientèle", the
        // texts the expected view models contain.
        val constants = AppointmentsConstantsRepository(object : DataSource<Unit, AppointmentsConstantsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = AppointmentsConstantsResponse().apply {
                put("app.rdv.label.rendez.vous.tel", "Par téléphone")
                put("role.cc", "Conseiller clientèle")
            }
        }, cache, reporter)
        val advisorSource = AvailableAdvisorsRepository(object : DataSource<JsonGetAvailableAdvisorsRequest, AvailableAdvisorsResponse> {
            override fun validate(param: JsonGetAvailableAdvisorsRequest) = Unit
            override fun execute(param: JsonGetAvailableAdvisorsRequest): AvailableAdvisorsResponse {
                advisorRequests += param
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"listeConseillers":[$advisorsJson]}}""",
                    AvailableAdvisorsResponse::class.java)
            }
        }, cache, reporter, DateFormatter())
        val slotSource = AvailableSlotsRepository(object : DataSource<JsonGetAvailableAdvisorSlotRequest, AvailableSlotsResponse> {
            override fun validate(param: JsonGetAvailableAdvisorSlotRequest) = Unit
            override fun execute(param: JsonGetAvailableAdvisorSlotRequest): AvailableSlotsResponse {
                slotRequests += param
                // The request is recorded before the throw, so a call that fails still appears in
                // slotRequests.
                if (slotsDown) throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"disponibilitesByConseillersV2":[$slotsJson]}}""",
                    AvailableSlotsResponse::class.java)
            }
        }, cache, reporter, DateFormatter())
        // Any failure becomes the message "generic".
        val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
        }
        AppointmentChoiceInteractor(flow,
            AppointmentsDataInteractor(session, CheckAppointmentFeatureInteractor(flipper, session), list, constants),
            advisorSource, slotSource, constants, DateFormatter(),
            ChoicePresenter(errors, ChoiceViewModelMapper(resources, DateFormatter()), object : ChoiceView {
                override fun showAgencies(agencies: List<AgencyViewModel>, hint: String, categoryIcon: Int) { this@AppointmentSlotChoiceTest.agencies = agencies }
                override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
                override fun showSelectedAdvisor(advisors: List<AppointmentAdvisorViewModel>, selectedAdvisor: AppointmentAdvisorViewModel,
                                                 selectedAppointmentType: AppointmentTypeViewModel, getAdvisorHint: String) { shown += "selected ${selectedAdvisor.uid}" }
                override fun showSelectedAgency(agencies: List<AgencyViewModel>, selectedAgency: AgencyViewModel, hint: String, categoryIcon: Int) {
                    shown += "agency ${selectedAgency.code}"
                }
                override fun showAvailableSlots(map: List<AppointmentAdvisorSlotViewModel>, isExpired: Boolean) { slots = map }
                override fun showRetry() { shown += "retry" }
                override fun showAppointmentType(transform: AppointmentTypeViewModel) { shown += "type ${transform.name}" }
                // In the first test, selectSlot is expected to end with this callback.
                override fun showLoader() { shown += "chosen" }
                override fun showNoSlots() { shown += "no slot" }
                override fun showAdvisors(advisors: List<AppointmentAdvisorViewModel>, selectedAppointmentType: AppointmentTypeViewModel, getAdvisorHint: String) {
                    shown += "advisors for ${selectedAppointmentType.name}"
                }
                override fun showAdvisorsList(map: List<AppointmentAdvisorViewModel>, hint: String) { advisors = map; shown += "advisors $hint" }
            }, resources, session))
    }

    /**
     * One hour entry of the slot JSON: a time and a single advisor with placeholder names.
     */
    private fun hour(time: String, uid: String) = """{"heure":"$time","conseillers":[{"uid":"$uid","prenom":"P","nom":"N"}]}"""

    @Test
    fun `the customer picks a branch, an advisor and a free slot`() {
        // Nothing is chosen yet, so only showAgencies is expected and shown stays empty.
        interactor.getAdvisorHint()
        assertEquals(listOf(AgencyViewModel("00123", "Centre", "Agence Centre", "1 rue Haute", true, listOf(AppointmentTypeViewModel(1, "Par téléphone")))), agencies)

        // Selects branch 00123 with type id 1; the advisor request built from it asks for today
        // through today plus 42 days.
        interactor.selectAgency("00123", 1)
        val asked = advisorRequests.single()
        assertEquals(listOf("S01", "2", "FC1", "T1", "00123", "D30", small(LocalDate.now()), small(LocalDate.now().plusDays(42))),
            listOf(asked.codeHeadOffice, asked.appointmentType, asked.businessCapital, asked.businessCapitalType, asked.agencyCode, asked.duration, asked.startDate, asked.endDate))
        // The title joins first name, last name and the resolved role, or just the names when the
        // role is null; only the first advisor is expected as default.
        assertEquals(listOf("Jean Dupont Conseiller clientèle|true", "Marie Curie|false"), advisors.map { "${it.dropdownTitle}|${it.isDefault}" })

        // Day one offers 09:30 in the morning, 14:00 in the afternoon and 09:30 again among other
        // advisors, while day two is empty in every list.
        slotsJson = """{"date":"${small(day)}","conseillersMatin":[${hour("09:30", "u1")}],"conseillersApresMidi":[${hour("14:00", "u1")}],
            "autresConseillersMatin":[${hour("09:30", "u1")}],"autresConseillersApresMidi":[],"dIAMatin":null,"dIAApresMidi":null},
            {"date":"${small(day.plusDays(1))}","conseillersMatin":[],"conseillersApresMidi":[],"autresConseillersMatin":[],
            "autresConseillersApresMidi":[],"dIAMatin":[],"dIAApresMidi":[]}"""
        interactor.selectAdvisor("u1")
        assertEquals(listOf("u1"), slotRequests.single().selectedAdvisors)
        // Expected: one day with 09:30 once and 14:00, so the repeated hour is merged and the
        // empty day is dropped.
        assertEquals(listOf(day to listOf("09:30", "14:00")), slots.map { it.date to it.hours })

        interactor.selectSlot(day, "14:00")
        val choice = flow.appointmentChoice!!
        assertEquals("u1" to day.atTime(LocalTime.of(14, 0)), choice.selectedAdvisor!!.uid to choice.selectedDateTime)
        // selectAdvisor adds no label, because showAvailableSlots stores into slots instead.
        assertEquals(listOf("advisors Choisissez votre conseiller", "chosen"), shown)

        // coming back to the step shows the choice made
        shown.clear()
        // With a choice in flow, the same call reselects the stored branch and advisor instead of
        // listing branches.
        interactor.getAdvisorHint()
        assertEquals(listOf("agency 00123", "selected u1"), shown)
    }

    @Test
    fun `an unknown branch, no advisor, no slot and a failed slot request are answered`() {
        // An unknown branch code, then a known branch with unknown type id 7; both are expected to
        // show an error without any advisor request.
        interactor.selectAgency("99999", 1)
        interactor.selectAgency("00123", 7)
        assertEquals(emptyList<JsonGetAvailableAdvisorsRequest>(), advisorRequests)

        // Expected to show an error, since no branch is in flow.
        interactor.selectAdvisor("u1") // no branch chosen yet
        // An empty body still succeeds: the list is shown empty with its hint.
        advisorsJson = ""
        interactor.selectAgency("00123", 1)
        assertEquals(emptyList<AppointmentAdvisorViewModel>(), advisors)

        advisorsJson = """{"uid":"u1","prenom":"Jean","nom":"Dupont","role":"role.cc","colonne":"1"}"""
        interactor.selectAgency("00123", 1)
        // slotsJson is still empty here, so "no slot" is expected.
        interactor.selectAdvisor("0")
        assertEquals(emptyList<String>(), slotRequests.last().selectedAdvisors) // "0": any advisor
        // From here the slot source throws; selectAdvisor is expected to show an error, and
        // selectSlot at 10:00 one more.
        slotsDown = true
        interactor.selectAdvisor("u1")
        interactor.selectSlot(day, "10:00")

        // Three errors for the unknown branch, the unknown type and the missing branch, two
        // advisor lists, the empty slot reply, then the two errors after the slot source goes
        // down.
        assertEquals(listOf("error generic", "error generic", "error generic", "advisors Choisissez votre conseiller",
            "advisors Choisissez votre conseiller", "no slot", "error generic", "error generic"), shown)
    }
}
