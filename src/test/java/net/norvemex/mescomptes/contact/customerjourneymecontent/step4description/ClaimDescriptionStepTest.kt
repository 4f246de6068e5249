/*
 * Tests the claim journey's description step with plain JUnit: agencies are loaded through
 * AgenciesTriggerImpl, AgenciesInteractor and BranchesRepositoryImpl, and the number passed to
 * selectAgency goes through AgencySelectionListenerImpl and AgencySelectionInteractor. Both
 * interactors report to the one DescriptionPresenter and its recording view, so shown keeps the
 * order of everything across calls. Each loadAgencies builds its own session proxy and repository,
 * with the customer number and the branches JSON given as arguments. asked holds the customer
 * number of each request that reached the data source.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step4description

import androidx.collection.SimpleArrayMap
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepositoryImpl
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.ClientIkpiRequest
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.JsonBranchesResponse
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTriggerImpl
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListenerImpl
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgenciesInteractor
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgencySelectionInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The claim journey's description step: the customer's agencies to address the claim to, and sending allowed once something is written. */
class ClaimDescriptionStepTest {

    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<String>()

    private val view = object : CjMecontentView {
        override fun showThemes(themesViewModelList: List<CjMecontentViewModel>) = Unit
        // The empty state is recorded as sending switched off, hideLoading as sending switched on.
        override fun showEmptyState() { shown += "send off" }
        override fun showCauses(causesViewModelList: List<CjMecontentViewModel>) = Unit
        override fun showItems(itemsViewModelList: List<CjMecontentViewModel>) = Unit
        // Records the view model's data-class text, which the second test compares whole.
        override fun showDescription(descriptionViewModel: AgencyViewModel) { shown += "agency $descriptionViewModel" }
        // A list of several agencies is recorded by name, in the order shown.
        override fun showDescriptions(descriptionViewModelList: List<AgencyViewModel>) { shown += "choose ${descriptionViewModelList.map { it.agencyName }}" }
        override fun showError(error: ErrorDisplayModel) { shown += "error" }
        override fun hideLoading() { shown += "send on" }
    }
    private val presenter = DescriptionPresenter(view, object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel("error")
    })

    /**
     * agencyCode is "A" plus the iuo; two calls with the same iuo give two branches that share it.
     */
    private fun branch(iuo: String, label: String) = """{"iuoLabel":"$label","ifc":"1 rue $label","iuo":"$iuo","agencyCode":"A$iuo"}"""

    private fun loadAgencies(ikpi: String?, branches: String?) {
        // Only getCountryCode is answered, with the customer number; any other call throws, so the
        // interactor may read nothing else from the session.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "getCountryCode") ikpi else throw UnsupportedOperationException(m.name)
        } as SessionStore
        val repository = BranchesRepositoryImpl(object : DataSource<ClientIkpiRequest, JsonBranchesResponse> {
            override fun validate(param: ClientIkpiRequest) = Unit
            override fun execute(param: ClientIkpiRequest): JsonBranchesResponse {
                asked += param.ikpi
                // A null branches string makes the request fail with a NetworkException.
                branches ?: throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue("""{"message":{"ikpi":"${param.ikpi}","branches":[$branches],
                    "customerMarket":{"code":"P","type":"PART","description":"Particuliers","part":true,"pro":false},"cssb":false}}""",
                    JsonBranchesResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        // A new session and repository each time, but the same presenter and view.
        AgenciesTriggerImpl(AgenciesInteractor(presenter, session, repository)).trigger()
    }

    @Test
    fun `the customer's agencies are offered once each, and sending waits for a description`() {
        // Two of the three branches share iuo "1"; only the first, "Agence Centre", is offered.
        loadAgencies("IKPI-1", listOf(branch("1", "Agence Centre"), branch("2", "Agence Gare"), branch("1", "Agence Centre bis")).joinToString(","))
        val typing = AgencySelectionListenerImpl(AgencySelectionInteractor(presenter))
        // A nonzero value shows "send on" and zero shows "send off", in the order of the calls.
        typing.selectAgency(12)
        typing.selectAgency(0)

        // A single request, made with the session's customer number.
        assertEquals(listOf("IKPI-1"), asked)
        assertEquals(listOf("choose [Agence Centre, Agence Gare]", "send on", "send off"), shown)
    }

    @Test
    fun `a single agency is taken as is, and no customer number or a failure shows the error`() {
        // A single branch goes straight to showDescription instead of a choice.
        loadAgencies("IKPI-1", branch("7", "Agence Port"))
        // No customer number shows the error without any request, so asked gains nothing.
        loadAgencies(null, branch("7", "Agence Port"))
        // A failed request also shows the error.
        loadAgencies("IKPI-1", null)

        assertEquals(listOf("IKPI-1", "IKPI-1"), asked)
        assertEquals(listOf("agency AgencyViewModel(agencyCode=A7, agencyName=Agence Port, ifc=1 rue Agence Port)", "error", "error"), shown)
    }
}
