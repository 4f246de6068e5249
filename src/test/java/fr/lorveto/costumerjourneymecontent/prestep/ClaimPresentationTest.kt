/*
 * Drives the claim presentation screen through PrestepController, which calls
 * AgencySelectionInteractor. The interactor fetches the customer's branches and then the address
 * elements of a branch, and PrestepViewPresenter formats the result for a PrestepView that records
 * each call in `shown`. The session is a reflection proxy: its getCountryCode answers with the
 * customer number passed in, and its segment picks the personal or professional texts. A null
 * customer number, branch or address makes the matching step produce the "no agency" view. The
 * selected market and destination are stored in `choices`.
 */
package fr.lorveto.costumerjourneymecontent.prestep

import androidx.collection.SimpleArrayMap
import fr.lorveto.costumerjourneymecontent.infrastructure.ComplainDestination
import fr.lorveto.costumerjourneymecontent.infrastructure.CustomerMarket
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepositoryImpl
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.ClientIkpiRequest
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.IuoAddressElementRequest
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.JsonBranchesResponse
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.JsonPrcInfosResponse
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrcInfosRepositoryImpl
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepController
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepView
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewPresenter
import fr.lorveto.costumerjourneymecontent.prestep.interactor.AgencySelectionInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The claim journey's presentation screen: the customer's agency with its address, and where a claim goes by segment. */
class ClaimPresentationTest {

    /**
     * Each view call as text, in order, so tests check both content and sequence.
     */
    private val shown = mutableListOf<String>()
    /**
     * Stores the market and destination the controller picks, checked after the calls.
     */
    private val choices = InMemoryCjMecontentNavigationChoicesRepository()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private fun screen(segment: ProfileType, ikpi: String?, branches: String?, address: String?): PrestepController {
        // Answers only getCountryCode, with the customer number given to screen(), and getSegment.
        // Any other session call throws, so the screen cannot silently read more.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            when (m.name) {
                "getCountryCode" -> ikpi
                "getSegment" -> segment
                else -> throw UnsupportedOperationException(m.name)
            }
        } as SessionStore
        // One cache shared by the branch and address repositories, holding entries for 60 000 ms.
        val cache = CacheManager(SimpleArrayMap(), 60_000L)
        val branchesRepository = BranchesRepositoryImpl(object : DataSource<ClientIkpiRequest, JsonBranchesResponse> {
            override fun validate(param: ClientIkpiRequest) = Unit
            override fun execute(param: ClientIkpiRequest): JsonBranchesResponse {
                // A null `branches` simulates a branch service outage.
                branches ?: throw DataSource.NetworkException("down")
                // The requested ikpi is echoed back, and the branch JSON is spliced into the array
                // as given, so one object gives a one-branch list.
                return NetworkObjectMapper.mapper.readValue("""{"message":{"ikpi":"${param.ikpi}","branches":[$branches],
                    "customerMarket":{"code":"P","type":"PART","description":"Particuliers","part":true,"pro":false},"cssb":false}}""",
                    JsonBranchesResponse::class.java)
            }
        }, cache, reporter)
        val addresses = PrcInfosRepositoryImpl(object : DataSource<IuoAddressElementRequest, JsonPrcInfosResponse> {
            override fun validate(param: IuoAddressElementRequest) = Unit
            override fun execute(param: IuoAddressElementRequest): JsonPrcInfosResponse {
                // A null `address` makes the address lookup fail after a branch was found.
                address ?: throw DataSource.NetworkException("down")
                // The caller's element array is wrapped as the response's "message".
                return NetworkObjectMapper.mapper.readValue("""{"message":$address}""", JsonPrcInfosResponse::class.java)
            }
        }, cache, reporter)
        // The controller, interactor and presenter share this view and `choices`; the controller
        // is returned unstarted.
        return PrestepController(AgencySelectionInteractor(branchesRepository, addresses, session, PrestepViewPresenter(object : PrestepView {
            override fun showEmpty() { shown += "no agency" }
            override fun showDefaultSegment() { shown += "personal" }
            override fun showProSegment() { shown += "professional" }
            override fun showComplaintForm() { shown += "complaint form" }
            override fun showComplaintHelp() { shown += "complaint help" }
            override fun showAgencies(agencies: List<PrestepView.AgencyContactViewModel>, hasSeveralAgencies: Boolean) {
                // Records the agency list's toString and the several-agencies flag as one entry.
                shown += "$agencies several=$hasSeveralAgencies"
            }
        }), choices))
    }

    /**
     * The only branch used; its iuoLabel is the label the view receives.
     */
    private val branch = """{"iuoLabel":"Agence Centre","ifc":"x","iuo":"IUO1","agencyCode":"A1"}"""

    @Test
    fun `the customer's agency is shown with its address lines, and a personal claim opens the help`() {
        // Address elements arrive out of key order, with padding, a "-" value and a null value.
        // The expected address "1 rue Haute\n75001 Paris" shows they are ordered by key, trimmed,
        // joined by newlines, and that the "-" and null elements are dropped.
        val controller = screen(ProfileType.PART, "IKPI-1", branch,
            """[{"key":"2","value":" 75001 Paris "},{"key":"1","value":"1 rue Haute"},{"key":"3","value":"-"},{"key":"4","value":null}]""")
        // onStart shows the agencies and then the segment. showNavigationChoice gives the help for
        // a personal client. Changing the market and restarting add one more help entry, and no
        // segment line.
        controller.onStart()
        controller.showNavigationChoice()
        controller.onMarketChanged(CustomerMarket.CUSTOMER_PRO)
        controller.onRestart()

        assertEquals(listOf("[AgencyContactViewModel(label=Agence Centre, address=1 rue Haute\n75001 Paris)] several=false",
            "personal", "complaint help", "complaint help"), shown)
        // Switching to the professional market stores both the market and the PRC destination.
        assertEquals(CustomerMarket.CUSTOMER_PRO to ComplainDestination.PRC, choices.customerMarket to choices.complainDestination)
    }

    @Test
    fun `no customer number, no branch or no address leave the list empty, and a professional gets the form`() {
        // No customer number: even with a working branch source, the list is empty and the
        // professional segment follows.
        screen(ProfileType.PRO, null, branch, "[]").onStart()
        // The branch service fails, with the same outcome.
        screen(ProfileType.PRO, "IKPI-1", null, "[]").onStart()
        // A branch without an address still leaves the list empty. For a professional, the
        // navigation choice opens the complaint form.
        screen(ProfileType.PRO, "IKPI-1", branch, null).apply { onStart(); showNavigationChoice() }

        // Each onStart adds "no agency" then "professional"; only the third screen adds the form.
        assertEquals(listOf("no agency", "professional", "no agency", "professional", "no agency", "professional", "complaint form"), shown)
    }
}
