/*
 * Builds the essential-information loading chain with two JSON sources, one for the contract
 * summary and one for the contract details, and a view that records what it is handed. opener.open
 * asks both sources for the id, and the presenter turns their answers into one list of items, or
 * into a single error when the answers can't be used. The titulars and details fields are read
 * each time a source answers, so a test can change them between two openings.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoItem.DetailedList
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoItem.Simple
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.EssentialInformationsResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.EssentialInformationsRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoLoader
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A waiting contract's essential information screen: its signatory, holders and the bank's contract details, or the error. */
@RunWith(RobolectricTestRunner::class)
class ContractEssentialInformationTest {

    /**
     * Items from showItems are added as they are, and an error is added as the text "error "
     * followed by its message.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Spliced as the value of "titulaires" in the summary. Each holder becomes one line of the
     * Titulaire group, written "civilite prenom nom" with natureJuridique as its detail.
     */
    private var titulars = """[{"nom":"Dupont","prenom":"Marie","civilite":"Mme","natureJuridique":"Co-titulaire"}]"""
    /**
     * Labels and values are paired by position: infosLibelleContrat[i] with infosValueContrat[i]
     * gives Simple(label, value).
     */
    private var details = """{"data":{"infosLibelleContrat":["Produit"],"infosValueContrat":["Vie Plus"]}}"""
    /**
     * Both repositories share this reporter, which drops every log, and the single cache below.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)

    private val opener = ContractOpenerImpl(ContractInfoLoader(
        WaitingContractsPresenter(object : WaitingContractsView {
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showItems(items: List<ContractInfoItem>) { shown.addAll(items) }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception?.message ?: "")
        }, RuntimeEnvironment.getApplication().resources),
        EssentialInformationsRepository(object : DataSource<String, EssentialInformationsResponse> {
            override fun validate(param: String) {}
            // Parsed from the current details at every call, so an assignment between two openings
            // changes the next answer.
            override fun execute(param: String): EssentialInformationsResponse = NetworkObjectMapper.mapper.readValue(details, EssentialInformationsResponse::class.java)
        }, cache, reporter),
        WaitingContractRepository(object : DataSource<String, JsonWaitingContractSummaryResponse> {
            override fun validate(param: String) {}
            // The summary supplies the signatory, shown as "M Jean Dupont" from civilite, prenom
            // and nom, and the holders array spliced in from titulars.
            override fun execute(param: String): JsonWaitingContractSummaryResponse = NetworkObjectMapper.mapper.readValue(
                """{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
                "statut":"En Signature","sousStatut":"attente","cosignataire":[],"titulaires":$titulars,
                "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}""",
                JsonWaitingContractSummaryResponse::class.java)
        }, cache, reporter, LocalDateConverter())))

    @Test
    fun `the signatory, then the holders, then the contract's details are listed`() {
        opener.open("K-7")

        // The order is the signatory, then the holders group, then one Simple per label and value
        // pair.
        assertEquals(listOf(Simple("Signataire", "M Jean Dupont"),
            DetailedList("Titulaire", listOf(DetailedList.ContentWithDetails("Mme Marie Dupont", "Co-titulaire"))),
            Simple("Produit", "Vie Plus")), shown)
    }

    @Test
    fun `without holders their group is left out, and details that do not pair up show the error alone`() {
        // An empty holders array leaves the Titulaire group out entirely instead of showing it
        // empty.
        titulars = "[]"
        opener.open("K-7")
        // Two labels against one value can't be paired, so the second opening, under id K-8, adds
        // only the error and not even the signatory.
        details = """{"data":{"infosLibelleContrat":["Produit","Prix"],"infosValueContrat":["Vie Plus"]}}"""
        opener.open("K-8")

        // The first opening's two items are followed by the second opening's error alone.
        assertEquals(listOf(Simple("Signataire", "M Jean Dupont"), Simple("Produit", "Vie Plus"), "error response not well formated"), shown)
    }
}
