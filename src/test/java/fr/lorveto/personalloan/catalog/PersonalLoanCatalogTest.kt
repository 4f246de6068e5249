/*
 * Loads the loan catalogue through CatalogInteractorAdapter, CatalogInteractor, CatalogLoader and
 * CatalogRepository over a fake data source that parses the given JSON, or fails when there is
 * none. The loaded loans end up in the shared LoanState. CatalogPresenter with IllustrationMapper
 * turns them into CatalogItem rows for the recording view. The tests check both the rows shown and
 * the purpose limits left in the state.
 */
package fr.lorveto.personalloan.catalog

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.catalog.infrastructure.CatalogInteractorAdapter
import fr.lorveto.personalloan.catalog.infrastructure.CatalogItem
import fr.lorveto.personalloan.catalog.infrastructure.CatalogPresenter
import fr.lorveto.personalloan.catalog.infrastructure.CatalogView
import fr.lorveto.personalloan.catalog.infrastructure.PersonalLoanPurposeViewModel
import fr.lorveto.personalloan.catalog.interactor.CatalogInteractor
import fr.lorveto.personalloan.catalog.interactor.CatalogLoader
import fr.lorveto.personalloan.catalog.repository.CatalogRepository
import fr.lorveto.personalloan.catalog.repository.JsonPersonalLoanGetCatalogResponse
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.personalloan.catalog.mapper.IllustrationMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** Personal loan catalogue: the bank's loan families and their purposes offered as the first choice. */
class PersonalLoanCatalogTest {

    private val state = LoanState()
    private var shown: List<CatalogItem>? = null
    private var errors = 0

    /**
     * Builds the whole chain for one call and loads at once; a null json makes execute throw
     * SimpleNetworkException, the failure path.
     */
    private fun load(json: String?) = CatalogInteractorAdapter(CatalogInteractor(
        CatalogPresenter(object : CatalogView {
            override fun showLoans(loans: List<CatalogItem>) { shown = loans }
            override fun showError() { errors++ }
        }, IllustrationMapper()),
        CatalogLoader(CatalogRepository(object : DataSource<Unit, JsonPersonalLoanGetCatalogResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonPersonalLoanGetCatalogResponse =
                NetworkObjectMapper.mapper.readValue(json ?: throw SimpleNetworkException("down"), JsonPersonalLoanGetCatalogResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            // Only logException is overridden; any other ErrorReporter call goes to the delegate.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }), state)
    )).loadCatalog()

    /**
     * Family JSON whose marketing text is the name plus ' !' and whose purposes all allow 12 to 84
     * months and 1500 to 75000; each purpose is labelled 'Objet' plus its id.
     */
    private fun family(name: String, vararg purposes: String) = """{"libFamillePret":"$name","libMarketCommentaire":"$name !","objetPret":[${
        purposes.joinToString(",") { """{"idObjetPret":"$it","libObjetPret":"Objet $it","dureeMin":12,"dureeMax":84,"montantMin":1500,"montantMax":75000}""" }
    }]}"""

    @Test
    fun `the first three families are offered, one purpose as a direct choice, several as a list, with their limits kept`() {
        // Four families are served; Quatrième is left out of the shown list.
        load("""{"familles":[${family("Auto", "A1", "A2")},${family("Travaux", "T1")},${family("Projets", "P1")},${family("Quatrième", "Q1")}]}""")

        // Auto, with two purposes, becomes a MultipleChoice listing both; Travaux and Projets,
        // with one purpose each, become SingleChoice rows carrying that purpose's id. Each row
        // also carries its illustration attribute.
        assertEquals(
            listOf(
                CatalogItem.MultipleChoice("Auto", "Auto !", R.attr.personal_loan_ic_illu_voiture, listOf(PersonalLoanPurposeViewModel("A1", "Objet A1"), PersonalLoanPurposeViewModel("A2", "Objet A2"))),
                CatalogItem.SingleChoice("Travaux", "Travaux !", R.attr.personal_loan_ic_illu_travaux, "T1"),
                CatalogItem.SingleChoice("Projets", "Projets !", R.attr.personal_loan_ic_illu_sac, "P1")
            ),
            shown
        )
        // The first purpose of the first loan in the state is A1.
        val purpose = state.personalLoans.first().purposes.first()
        // Amounts come back as BigDecimal 1500 and 75000, durations as 12 and 84 months.
        assertEquals(listOf(BigDecimal(1500), BigDecimal(75000)), listOf(purpose.minimalAmount, purpose.maximalAmount))
        assertEquals(listOf(12, 84), listOf(purpose.minimalDuration, purpose.maximalDuration))
    }

    @Test
    fun `a failed catalogue shows the error`() {
        // A failed load calls showError once and never showLoans.
        load(null)
        assertEquals(1, errors)
        assertEquals(null, shown)
    }
}
