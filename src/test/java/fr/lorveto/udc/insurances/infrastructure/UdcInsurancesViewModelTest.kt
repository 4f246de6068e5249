/*
 * Checks how UdcInsurancesViewModel joins a contract list with the per-product configuration. It
 * keeps only configured products, orders them by lifecycle and chooses titles, badges and
 * captions. Both inputs are in-memory data sources parsed from the JSON strings here.
 * contractsJson is a var read on each execute, and an empty value makes that source throw. Each
 * viewModel() call builds new repositories and caches, and the view model loads while it is built,
 * so a test must change the JSON before building.
 */
package fr.lorveto.udc.insurances.infrastructure

import androidx.collection.SimpleArrayMap
import fr.lorveto.aurore.contractlist.interactor.EligibleContractLoader
import fr.lorveto.aurore.contractlist.repository.newcontractlist.JsonAuroreNewContractResponse
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository
import fr.lorveto.aurore.contractlist.repository.vcdconfig.JsonAuroreContractConfigResponse
import fr.lorveto.designsystem.components.lists.ButtonVariant
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.udc.UdcStrings
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "insurances" tab of the accounts hub: contract list and its configuration joined, ordered and labelled. */
@RunWith(RobolectricTestRunner::class)
class UdcInsurancesViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Holds four contracts: AV with lifecycle 22 titled Alpha, PREV with 17 titled Beta, AV with
     * 01 and a blank standard label, and UNKNOWN with 01, which has no configuration entry.
     */
    private var contractsJson = """[
        {"externalContractNumber":"EXT00001111","rpsCode":"AV","internalContractNumber":"I1","tcnProductIdentifier":"t","lifeCycleType":"22","standardLabel":"Alpha","customLabel":"","productGeneration":"g","referenceDocument":"d"},
        {"externalContractNumber":"EXT00002222","rpsCode":"PREV","internalContractNumber":"I2","tcnProductIdentifier":"t","lifeCycleType":"17","standardLabel":"Beta","customLabel":"","productGeneration":"g","referenceDocument":"d"},
        {"externalContractNumber":"EXT00003333","rpsCode":"AV","internalContractNumber":"I3","tcnProductIdentifier":"t","lifeCycleType":"01","standardLabel":" ","customLabel":"","productGeneration":"g","referenceDocument":"d"},
        {"externalContractNumber":"EXT00004444","rpsCode":"UNKNOWN","internalContractNumber":"I4","tcnProductIdentifier":"t","lifeCycleType":"01","standardLabel":"Zeta","customLabel":"","productGeneration":"g","referenceDocument":"d"}]"""
    /**
     * Configures only AV and PREV; a configured libelle becomes the title when the contract's own
     * label is blank.
     */
    private val configJson = """{"data":{"Assurances":[
        {"rps_Code":"AV","libelle":"Assurance vie","detail_contract":true,"webview_CARDIF":false},
        {"rps_Code":"PREV","libelle":"Prévoyance","detail_contract":false,"webview_CARDIF":true}]}}"""

    private fun viewModel(): UdcInsurancesViewModel {
        val contracts = object : DataSource<Unit, List<JsonAuroreNewContractResponse>> {
            override fun validate(param: Unit) {}
            // The JSON is read at call time, so a change to contractsJson reaches the next view
            // model built; an empty string raises SimpleNetworkException, standing for a failed
            // fetch.
            override fun execute(param: Unit): List<JsonAuroreNewContractResponse> =
                if (contractsJson.isEmpty()) throw SimpleNetworkException("down")
                else NetworkObjectMapper.mapper.readValue(contractsJson, NetworkObjectMapper.mapper.typeFactory.constructCollectionType(List::class.java, JsonAuroreNewContractResponse::class.java))
        }
        val config = object : DataSource<Unit, JsonAuroreContractConfigResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit) = NetworkObjectMapper.mapper.readValue(configJson, JsonAuroreContractConfigResponse::class.java)
        }
        return UdcInsurancesViewModel(
            Dispatchers.Unconfined,
            EligibleContractLoader(
                NewContractListRepository(contracts, CacheManager(SimpleArrayMap(), 1_000L), reporter),
                ContractConfigRepository(config, CacheManager(SimpleArrayMap(), 1_000L), reporter)
            ),
            InsuranceAccountsMapper(AccountNumberFormatter(app), app.resources)
        )
    }

    @Test
    fun `configured contracts show normal first then temporary then terminated, with fallback title, badge and caption`() {
        // Zeta, whose product UNKNOWN has no configuration, does not appear in the list.
        val accounts = (viewModel().uiState.value as UiState.Content).insuranceAccounts

        // Entries are ordered by lifecycle: 01 first, then 17, then 22. The blank-labelled AV
        // contract takes the libelle "Assurance vie", while Beta and Alpha keep their standard
        // labels.
        assertEquals(listOf("Assurance vie", "Beta", "Alpha"), accounts.map { it.title })
        assertNull(accounts[0].status)
        assertNull(accounts[0].caption)
        // The PREV contract, configured with detail_contract false, carries the temporary badge
        // and the not-online caption; the first entry, AV with detail_contract true, has neither.
        assertEquals(app.getString(UdcStrings.insurancesStatusTemporary), (accounts[1].status as ButtonVariant.PrimaryAlternative).text)
        assertEquals(app.getString(UdcStrings.insurancesStatusNotOnline), accounts[1].caption?.text)
        // Alpha, with lifecycle 22, gets the terminated badge, and its description is its external
        // contract number passed through formatWithPattern.
        assertEquals(app.getString(UdcStrings.insurancesStatusTerminated), (accounts[2].status as ButtonVariant.PrimaryAlternative).text)
        assertEquals(AccountNumberFormatter(app).formatWithPattern("EXT00001111"), accounts[2].description)
    }

    @Test
    fun `no configured contract or a failed contract list both end in the error state`() {
        // This list holds only an unconfigured product, so nothing survives the filter, and the
        // result is UiState.Error rather than empty content.
        contractsJson = """[{"externalContractNumber":"E","rpsCode":"UNKNOWN","internalContractNumber":"I","tcnProductIdentifier":"t","lifeCycleType":"01","standardLabel":"Z","customLabel":"","productGeneration":"g","referenceDocument":"d"}]"""
        assertSame(UiState.Error, viewModel().uiState.value)
        // An empty string makes the contract source throw; a new view model, with fresh caches, is
        // built so the previous response cannot be reused.
        contractsJson = ""
        assertSame(UiState.Error, viewModel().uiState.value)
    }
}
