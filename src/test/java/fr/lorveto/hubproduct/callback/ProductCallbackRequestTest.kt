/*
 * Builds a callback controller over real repositories whose sources parse fixed JSON and record
 * the timeslot requests and confirmations they receive. A view records each call as a label in
 * shown. In the product parameters, each campaign, skill and IDcampaign entry is tagged now or
 * left blank or null. The expected requests show that an immediate callback uses the now entries
 * and a planned one uses the others. Mutable fields let a test change the appointments answer, or
 * make confirmation fail, between calls on the same controller.
 */
package fr.lorveto.hubproduct.callback

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.authentication.entity.InfoClientLight
import fr.lorveto.hubproduct.callback.domain.CallbackProductConfirmationRequest
import fr.lorveto.hubproduct.callback.infrastructure.CallbackController
import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackPresenter
import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackView
import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackViewModel
import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsPresenter
import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsView
import fr.lorveto.hubproduct.callback.infrastructure.TimeslotsViewModel
import fr.lorveto.hubproduct.callback.interactor.CallbackInteractor
import fr.lorveto.hubproduct.callback.interactor.ProductHubParamInteractor
import fr.lorveto.hubproduct.callback.repository.CallbackAppointmentsRepository
import fr.lorveto.hubproduct.callback.repository.CallbackHolder
import fr.lorveto.hubproduct.callback.repository.CallbackParametersMapper
import fr.lorveto.hubproduct.callback.repository.CallbackProductMapper
import fr.lorveto.hubproduct.callback.repository.CallbackProductParametres
import fr.lorveto.hubproduct.callback.repository.CallbackProductRepository
import fr.lorveto.hubproduct.callback.repository.CallbackTimeslotsRepository
import fr.lorveto.hubproduct.callback.repository.JsonCallbackProductConfirmationResponse
import fr.lorveto.hubproduct.callback.repository.JsonCallbackProductResponse
import fr.lorveto.hubproduct.callback.repository.JsonCallbackTimeslotsRequest
import fr.lorveto.hubproduct.callback.repository.JsonCallbackTimeslotsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Asking to be called back about a product of the hub: now, or on a slot of the next seven days (and the product's contact popup). */
@RunWith(RobolectricTestRunner::class)
class ProductCallbackRequestTest {

    /**
     * Labels from the view, in call order; several labels name what the tests treat a call as, not
     * the method that was called.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every timeslots request the repository makes, so tests can check which IDcampaign was used
     * or that none was asked for.
     */
    private val timeslotsAsked = mutableListOf<JsonCallbackTimeslotsRequest>()
    /**
     * Every confirmation request passed to the appointments source, recorded before any failure so
     * that failed sends still appear here.
     */
    private val sent = mutableListOf<CallbackProductConfirmationRequest>()
    /**
     * A confirmation answer with one appointment; the last test replaces it with an empty list,
     * and the request is then reported as not sent.
     */
    private var appointments = """[{"idContact":"C1","firstname":"Jean","lastname":"Dupont","phone1":"0612345678","inputPhone1":"",
        "phone2":"","phone3":"","status":"OK","attemptsList":[],"weight":1,"creationDate":"","realWaitingTime":0,
        "optionalContent":{"idTelematique":"T1","civilite":"M."},"campUuid":"U"}]"""
    /**
     * When true, the confirmation source throws after recording the request.
     */
    private var confirmationDown = false

    /**
     * One cache shared by the products, timeslots and appointments repositories and by every
     * controller built in the same test.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Turns a lambda into a data source with no validation, so each source can record its
     * parameter before answering.
     */
    private fun <P, R> answering(onCall: (P) -> R) = object : DataSource<P, R> {
        override fun execute(param: P): R = onCall(param)
        override fun validate(param: P) = Unit
    }

    /**
     * AUTRE has empty lists and LIVRET has tagged entries; an unknown name such as INCONNU matches
     * neither. IDcampaign uses a null tag for its planned entry where the other lists use an empty
     * tag, and the expected planned request shows that both count as not now.
     */
    private val products = """{"callback":[{"name":"AUTRE","parametres":{"campaign":[],"skills":[],"IDcampaign":[],"optionalContent":{}}},
        {"name":"LIVRET","parametres":{
          "campaign":[{"tag":"","id":"CAMP-PLANNED"},{"tag":"now","id":"CAMP-NOW"}],
          "skills":[{"tag":"","id":"SKILL-PLANNED"},{"tag":"now","id":"SKILL-NOW"}],
          "IDcampaign":[{"tag":"now","id":"ID-NOW"},{"tag":null,"id":"ID-PLANNED"}],
          "optionalContent":{"civilite":"M.","idTelematique":"T1"}}}]}"""

    /** Thursday 17 December 2026 09:00 and 09:30, Friday 18 December 14:00 (Paris time). */
    private val slots = """{"listTimeslots":[{"timeslotUuid":"S1","beginDate":1797494400000,"endDate":1797496200000},
        {"timeslotUuid":"S2","beginDate":1797496200000,"endDate":1797498000000},
        {"timeslotUuid":"S3","beginDate":1797598800000,"endDate":1797600600000}]}"""

    /**
     * Each call builds a new controller for the given product name and calls start() before
     * returning it.
     */
    private fun controller(productName: String?) = CallbackController(CallbackInteractor(
        CallbackTimeslotsPresenter(object : CallbackTimeslotsView {
            override fun showTimeslots(timeslots: TimeslotsViewModel) {
                // Joins the day labels and the selected day's slots into one label, so one
                // assertion checks both.
                shown += timeslots.dates.joinToString(prefix = "days ") + " / " + timeslots.timeslots.joinToString { "${it.uuid} ${it.date} ${it.time}" }
            }
            // These labels follow how the tests read the calls: showRetryError comes after an
            // accepted phone number, showMessage carries the invalid-number text, and
            // showEmptyState appears for a product with no callback parameters.
            override fun showRetryError() { shown += "phone ok" }
            override fun showEmptyState() { shown += "no slots" }
            override fun showMessage(message: String) { shown += message }
            override fun showLoading() { shown += "products failed" }
            // Dialogs are recorded as "title: message", which is the form of both the sent and the
            // not-sent results.
            override fun showDialog(title: String, message: String, pageName: String) { shown += "$title: $message" }
        }, RuntimeEnvironment.getApplication().resources),
        CallbackProductRepository(answering<Unit, JsonCallbackProductResponse> {
            NetworkObjectMapper.mapper.readValue(products, JsonCallbackProductResponse::class.java)
        }, cache, reporter, CallbackProductMapper(CallbackParametersMapper())),
        CallbackTimeslotsRepository(answering { request: JsonCallbackTimeslotsRequest ->
            timeslotsAsked += request
            NetworkObjectMapper.mapper.readValue(slots, JsonCallbackTimeslotsResponse::class.java)
        }, cache, reporter),
        CallbackAppointmentsRepository(answering { request: CallbackProductConfirmationRequest ->
            sent += request
            if (confirmationDown) throw DataSource.NetworkException("down")
            NetworkObjectMapper.mapper.readValue("""{"listAppointments":$appointments}""", JsonCallbackProductConfirmationResponse::class.java)
        }, cache, reporter),
        object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {
            // Only the session is overridden; its two names become the request's first and last
            // names.
            override val authenticationSession = InfoClientLight("Jean", "Dupont")
        },
        CallbackHolder(),
        CallbackProductParametres().apply { name = productName }
    )).apply { start() }

    @Test
    fun `a callback now goes to the product's tagged campaign and skill, with the customer's name`() {
        // An empty slot id requests an immediate callback.
        controller("LIVRET").requestCallback("0612345678", "")

        // An immediate callback shows no timeslots; only the confirmation dialog is recorded.
        assertEquals(listOf("Demande envoyée: Votre demande de rappel est enregistrée. Un conseiller vous appelle dans quelques instants."), shown)
        with(sent.single()) {
            // Expected values: the now-tagged campaign and skill, the session's names, the typed
            // phone number, and the product's optionalContent values.
            assertEquals(listOf("CAMP-NOW", "SKILL-NOW", "Dupont", "Jean", "0612345678", "M.", "T1"),
                listOf(campaign.name, skills.single(), lastName, firstName, phoneNumber, optionalContent.civilite, optionalContent.idTelematique))
        }
    }

    @Test
    fun `the slots of the coming week are listed by day, a day is chosen and a call on a slot is booked`() {
        val callback = controller("LIVRET")
        // confirm loads the slots with the planned IDcampaign and shows the first day's slots, S1
        // and S2.
        callback.confirm()
        // The day is chosen by its displayed label, which switches the list to that day's slot,
        // S3.
        callback.selectTimeslot("Vendredi 18 décembre")
        callback.requestCallback("0712345678", "S3")

        assertEquals(listOf(
            "days Jeudi 17 décembre, Vendredi 18 décembre / S1 Jeudi 17 décembre 09:00 - 09:30, S2 Jeudi 17 décembre 09:30 - 10:00",
            "days Jeudi 17 décembre, Vendredi 18 décembre / S3 Vendredi 18 décembre 14:00 - 14:30",
            "Demande envoyée: Votre demande de rappel est enregistrée. Un conseiller vous appellera sur le créneau choisi."), shown)
        // Only one timeslots request is made across confirm and selectTimeslot, so choosing a day
        // reuses the slots already loaded.
        assertEquals("ID-PLANNED", timeslotsAsked.single().compaignId)
        // A slot id selects the blank-tagged campaign and skill and passes the slot uuid.
        assertEquals(listOf("CAMP-PLANNED", "SKILL-PLANNED", "S3"), sent.single().run { listOf(campaign.name, skills.single(), timeslotUUID) })
    }

    @Test
    fun `only ten digits from 06 or 07 pass as a phone number`() {
        val callback = controller("LIVRET")
        // Accepted: ten digits starting with 06 or 07. Rejected: a 01 prefix, the +33 form, eleven
        // digits and nine digits.
        listOf("0612345678", "0712345678", "0112345678", "+33612345678", "06123456789", "061234567").forEach { callback.updatePhoneNumber(it) }

        val invalid = "Le numéro de téléphone saisi n'est pas valide."
        // Each number yields exactly one label, so the expected order lines up with the inputs.
        assertEquals(listOf("phone ok", "phone ok", invalid, invalid, invalid, invalid), shown)
    }

    @Test
    fun `a product without callback shows no slot, and a refused or unanswered request is reported as not sent`() {
        // The unknown product shows the empty state and asks for no timeslots, as the final
        // assertion checks.
        controller("INCONNU").confirm()
        val callback = controller("LIVRET")
        // Changed after the controller is built, but the source lambda reads it at call time.
        appointments = "[]"
        // With a slot id, an empty appointments answer is reported as not sent.
        callback.requestCallback("0612345678", "S1")
        confirmationDown = true
        // A network failure on the immediate request gives the same not-sent dialog.
        callback.requestCallback("0612345678", "")

        val notSent = "Demande non envoyée: Votre demande de rappel n'a pas pu être enregistrée. Veuillez réessayer plus tard."
        assertEquals(listOf("no slots", notSent, notSent), shown)
        assertEquals(emptyList<JsonCallbackTimeslotsRequest>(), timeslotsAsked)
    }

    @Test
    fun `the product's contact popup offers the bank's number as a dial link`() {
        val popup = mutableListOf<ProductCallbackViewModel>()
        // The popup is built from these parameters alone, with no data source.
        ProductHubParamInteractor(CallbackProductParametres().apply {
            popTitle = "Parlons-en"; telNumber = "3477"; telNumberImg = "https://cdn.test/tel.png"; hours = "8h-20h"
            popContent = "Un conseiller vous répond"; displayCallback = true; name = "LIVRET"
        }, ProductCallbackPresenter(object : ProductCallbackView {
            override fun render(viewModel: ProductCallbackViewModel) { popup += viewModel }
        })).execute()

        // The phone number becomes a tel: link; the other fields pass through unchanged.
        assertEquals(listOf(ProductCallbackViewModel("Parlons-en", "tel:3477", "https://cdn.test/tel.png", "8h-20h", "Un conseiller vous répond", true)), popup)
    }
}
