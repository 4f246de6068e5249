/*
 * Runs the contract list interactor against stub sources for the customer's contracts and the
 * catalogue configuration, and records each list the presenter pushes to the view. Each call to
 * `interactor()` builds fresh repositories and caches, so calls in one test do not share cached
 * data. The `describe()` helper flattens items into "name/internal number/status colour/detail
 * kind" strings, or class names for other items, which the first test compares.
 */
package fr.lorveto.aurore.contractlist

import androidx.collection.SimpleArrayMap
import fr.lorveto.aurore.contractlist.domain.newcontractlist.ContractStatus
import fr.lorveto.aurore.contractlist.infrastructure.ContractListBuilder
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem.ContractItem
import fr.lorveto.aurore.contractlist.infrastructure.ContractListPresenter
import fr.lorveto.aurore.contractlist.infrastructure.ContractListView
import fr.lorveto.aurore.contractlist.interactor.ContractListInteractor
import fr.lorveto.aurore.contractlist.repository.newcontractlist.JsonAuroreNewContractResponse
import fr.lorveto.aurore.contractlist.repository.newcontractlist.NewContractListRepository
import fr.lorveto.aurore.contractlist.repository.vcdconfig.ContractConfigRepository
import fr.lorveto.aurore.contractlist.repository.vcdconfig.JsonAuroreContractConfigResponse
import fr.lorveto.aurore.contractlist.repository.vcdconfig.JsonAuroreContractConfigResponse.Assurance
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The insurance contracts list: the customer's contracts joined to the catalogue's configuration, split pending / terminated. */
@RunWith(RobolectricTestRunner::class)
class ContractListInteractorTest {

    /**
     * One entry per `showItems` or `clearItems` call; `clearItems` appends an empty list, so the
     * two can be told apart by index.
     */
    private val shown = mutableListOf<List<ContractListItem>>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Builds a contract response whose internal number is "I" plus `number`, so contract "A" shows
     * as "IA".
     */
    private fun contract(rps: String, number: String, lifeCycle: String, standard: String, custom: String = "") =
        JsonAuroreNewContractResponse(number, rps, "I$number", "T", lifeCycle, standard, custom, "G", "D")

    private fun <R> source(answer: () -> R) = object : DataSource<Unit, R> {
        override fun execute(param: Unit) = answer()
        override fun validate(param: Unit) = Unit
    }

    /**
     * A null `config` makes the catalogue source throw `DataSource.NetworkException`.
     */
    private fun interactor(contracts: List<JsonAuroreNewContractResponse>, config: List<Assurance>?) = ContractListInteractor(
        NewContractListRepository(source { contracts }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        ContractConfigRepository(source {
            JsonAuroreContractConfigResponse(JsonAuroreContractConfigResponse.Data(config ?: throw DataSource.NetworkException("down")))
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        ContractListPresenter(RuntimeEnvironment.getApplication().resources, object : ContractListBuilder {
            // Colour is the status ordinal, so the expected strings compare ordinals directly.
            override fun getStatusColor(status: ContractStatus) = status.ordinal
            // The divider that follows the contract items in the full list.
            override fun getExtraItems() = listOf<ContractListItem>(ContractListItem.ContractListDivider)
        }, object : ContractListView {
            override fun showItems(items: List<ContractListItem>) { shown += items }
            override fun clearItems() { shown += emptyList<ContractListItem>() }
        })
    )

    /**
     * Catalogue entries exist for R1 and R3 only, so contracts of type R2 have no configuration.
     */
    private val configs = listOf(Assurance("R1", "Habitation MRH", true, false), Assurance("R3", "Auto Cardif", false, true))
    /**
     * Four contracts: A has the custom name "Ma maison", B is of the unconfigured type R2, and D
     * has a blank standard name.
     */
    private val contracts = listOf(
        contract("R1", "A", "17", "", "Ma maison"), contract("R2", "B", "10", "Vie"),
        contract("R3", "C", "22", "Auto"), contract("R1", "D", "10", " ")
    )

    private fun List<ContractListItem>.describe() = map { (it as? ContractItem)?.run { "$contractName/$internalContractNumber/${status?.statusColor}/$contractDetail" } ?: it::class.simpleName!! }

    @Test
    fun `configured contracts are listed by name, pending then terminated`() {
        interactor(contracts, configs).showAllContracts()

        // D (R1, lifecycle "10", blank name) is listed under the catalogue label "Habitation MRH"
        // with no status colour. A (R1, "17") keeps its custom name with TEMPORARY. C (R3, "22")
        // is "Auto" with TERMINATED and opens as WEBVIEW. B (R2) is absent.
        assertEquals(
            listOf("PendingContractsHeader", "Habitation MRH/ID/null/DETAIL", "Ma maison/IA/${ContractStatus.TEMPORARY.ordinal}/DETAIL",
                "Auto/IC/${ContractStatus.TERMINATED.ordinal}/WEBVIEW", "ContractListDivider"),
            shown.single().describe()
        )
    }

    @Test
    fun `pending view flags terminated ones, unconfigured ones are dropped and a missing catalogue clears the list`() {
        // Three separate interactors: the pending view of the full set, a list holding only the
        // unconfigured R2 contract, and a failing catalogue.
        interactor(contracts, configs).showPendingContracts()
        interactor(listOf(contract("R2", "B", "10", "Vie")), configs).showAllContracts()
        interactor(contracts, null).showAllContracts()

        // In the pending view the terminated header closes the list, after the two remaining
        // contract items.
        assertEquals(ContractListItem.TerminatedContractsHeader, shown[0].last())
        assertEquals(2, shown[0].count { it is ContractItem })
        // With R2 alone, no contract item survives, leaving only the pending header and the
        // footer.
        assertEquals(listOf(ContractListItem.PendingContractsHeader, ContractListItem.ContractsFooter), shown[1])
        // A failing catalogue ends in `clearItems`.
        assertEquals(emptyList<ContractListItem>(), shown[2])
    }
}
