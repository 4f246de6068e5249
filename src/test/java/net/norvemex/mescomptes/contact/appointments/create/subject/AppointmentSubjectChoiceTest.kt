/*
 * Tests the first creation step, choosing a subject, through SubjectController2,
 * SubjectInteractor, AppointmentsDataInteractor with its list and constants repositories, and
 * SubjectPresenter to a view that records each call as text in shown. The fake data sources and
 * the session proxy read motifs, down and expired at call time, so a test changes them between
 * calls to steer the next load. Each controller() builds fresh repositories and a fresh cache, but
 * all of them share flow, so a subject selected through one controller is seen by the next.
 * Robolectric supplies the resources behind the hint texts.
 */
package net.norvemex.mescomptes.contact.appointments.create.subject

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.bellaren.network.repository.bnp.AppointmentRepository2
import fr.lorveto.bellaren.network.repository.bnp.AppointmentsConstantsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import net.norvemex.mescomptes.contact.ContactResourceIds
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.create.AppointmentCreateData
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectController2
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectPresenter
import net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure.SubjectView
import net.norvemex.mescomptes.contact.appointments.create.subject.interactor.SubjectInteractor
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Choosing the subject of a new appointment (first step of the creation flow): the bank's reasons, the chosen one kept. */
@RunWith(RobolectricTestRunner::class)
class AppointmentSubjectChoiceTest {

    private val shown = mutableListOf<String>()
    /**
     * The codes M1 and M2 are what gets stored; the libelle values are keys that the constants
     * source turns into "Épargne" and "Crédit".
     */
    private var motifs = """[{"ordre":1,"code":"M1","libelle":"motif.epargne"},{"ordre":2,"code":"M2","libelle":"motif.credit"}]"""
    /**
     * When true, the list source throws a NetworkException instead of answering.
     */
    private var down = false
    private var expired = false
    /**
     * Holds the chosen subject across controllers; stays null while no selection succeeds.
     */
    private val flow = AppointmentCreateData()

    /**
     * Swallows every report, so failures reach the test only through the view.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * isLoggedIn is always true and isExpired follows the field; every other call goes to the PART
     * session.
     */
    private val session = sessionOf(ProfileType.PART).let { base ->
        Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
            when (m.name) {
                "isLoggedIn" -> true
                "isExpired" -> expired
                else -> m.invoke(base, *(a ?: emptyArray()))
            }
        } as SessionStore
    }

    private fun controller(): SubjectController2 {
        // Int flags fall back to their defaults and every boolean flag reads false.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session)
        // A new cache per controller(), shared by both repositories, so no response from an
        // earlier controller is in it when motifs or down change.
        val cache = CacheManager(SimpleArrayMap(), 60_000L)
        val list = AppointmentRepository2(object : DataSource<Unit, JsonAppointmentsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonAppointmentsResponse {
                if (down) throw DataSource.NetworkException("down")
                // Every list in the response is empty except motifs.
                return NetworkObjectMapper.mapper.readValue(
                    """{"codeRetour":"0","data":{"nombreMaxRdv":3,"codeSiegeEnLigne":"00999","client":{"indEligibilite":true},
                    "listeRdv":[],"listeAgences":[],"typesRendezVous":[],"motifs":$motifs,"dureeRdv":[]}}""",
                    JsonAppointmentsResponse::class.java)
            }
        }, cache, reporter, session)
        // Maps the reason keys to the labels the view shows.
        val constants = AppointmentsConstantsRepository(object : DataSource<Unit, AppointmentsConstantsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit) = AppointmentsConstantsResponse().apply {
                put("motif.epargne", "Épargne")
                put("motif.credit", "Crédit")
            }
        }, cache, reporter)
        val view = object : SubjectView {
            override fun showLoadError() { shown += "load error" }
            override fun showReasons(availableReasons: List<String>, commentHint: String, iconDrawableId: Int) {
                // The icon is recorded as true or false against ContactResourceIds.secondaryId, so
                // the test checks which icon is used without its value.
                shown += "$availableReasons | $commentHint | ${iconDrawableId == ContactResourceIds.secondaryId}"
            }
            override fun showSelectedReason(availableReasons: List<String>, selectedReason: String, comment: String?,
                                            commentHint: String, iconDrawableId: Int) {
                shown += "$availableReasons | $selectedReason: $comment"
            }
            override fun goToSummary() { shown += "summary" }
        }
        return SubjectController2(SubjectInteractor(flow,
            AppointmentsDataInteractor(session, CheckAppointmentFeatureInteractor(flipper, session), list, constants),
            SubjectPresenter(view, RuntimeEnvironment.getApplication().resources, session)))
    }

    @Test
    fun `the reasons are offered, the chosen one is kept and shown again on coming back`() {
        // Three new controllers: the first load lists the reasons, the selection stores M2 with
        // its comment and goes to the summary, the second load shows the kept choice.
        controller().loadReasons()
        controller().selectReason("Crédit", "Achat d'une voiture")
        controller().loadReasons()

        assertEquals(listOf(
            "[Épargne, Crédit] | Précisez votre demande à votre conseiller | true",
            "summary",
            "[Épargne, Crédit] | Crédit: Achat d'une voiture"
        ), shown)
        // Selecting by the label "Crédit" stores the reason whose code is M2.
        assertEquals("M2" to "Achat d'une voiture", flow.subject!!.reason.code to flow.subject!!.comment)
    }

    @Test
    fun `an expired session gets the other hint, and no reason, an unknown one or a failed request show the load error`() {
        // Set before the first load: the hint loses "à votre conseiller" and the icon is not
        // secondaryId.
        expired = true
        controller().loadReasons()
        // A label missing from the reasons shows the load error and stores nothing.
        controller().selectReason("Assurance", null)
        // No reasons at all also shows the load error.
        motifs = "[]"
        controller().loadReasons()
        // A failed request gives the same load error.
        down = true
        controller().loadReasons()

        assertEquals(listOf("[Épargne, Crédit] | Précisez votre demande | false", "load error", "load error", "load error"), shown)
        // None of the failing calls wrote a subject into flow.
        assertEquals(null, flow.subject)
    }
}
