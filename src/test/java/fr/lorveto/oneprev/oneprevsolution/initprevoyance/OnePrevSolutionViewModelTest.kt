/*
 * These tests feed OnePrevSolutionViewModel a hand-written initialisation answer and read the
 * EligibilityState left after getUserEligibility. The data flows from a DataSource that parses
 * JSON with NetworkObjectMapper, into InitPrevoyanceRepository (with its CacheManager and
 * InfoMapper), through SolutionStatusResolver, and on to the view model. The resolver also fills
 * the holder field, which the first test inspects afterwards. Dispatchers.Unconfined runs the work
 * on the calling thread, so the state can be read as soon as the call returns.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance

import androidx.collection.SimpleArrayMap
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InfoMapper
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceRepository
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.JsonInitPrevoyanceResponse
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceRequestBuilder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.SolutionStatusResolver
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.EligibilityState
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.presentation.OnePrevSolutionViewModel
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Provident insurance start: the bank's initialisation answer decides the applicant's eligibility and fills the form. */
class OnePrevSolutionViewModelTest {

    /**
     * One holder serves every eligibility call made within a test.
     */
    private val holder = InitPrevoyanceHolder()

    /**
     * This builds one parameter group per type number. Each group has a placeholder entry with
     * code 0 and order 0, plus one entry whose code is the type followed by 1; for example, type 1
     * gives 11.
     */
    private fun params() = listOf(1, 2, 11, 3, 6, 5, 15, 14, 4).joinToString(",") { type ->
        """{"cTypeParam":$type,"lTypeParam":"T$type","list":[{"cVal":"0","lVal":"Choisir","order":0},{"cVal":"${type}1","lVal":"V$type","order":1}]}"""
    }

    /**
     * The return code goes into codeRetour. Each refusal code becomes an eligibility entry marked
     * false, and with no refusals the list is empty.
     */
    private fun answer(code: Int, vararg refusals: String) = """{"userPersonnalInformation":{"firstName":"Marie","lastName":"Durand","birthDate":"01/02/1980"},
        "listeParam":{"objectParams":[${params()}]},"codeRetour":{"returnCode":$code},
        "listUserEligibility":{"listUserEligibility":[${refusals.joinToString(",") { """{"eligibility":false,"eligibilityCode":"$it"}""" }}]}}"""

    /**
     * Each call builds a new data source, repository, cache and view model, so one answer is never
     * served from a previous call's cache.
     */
    private fun eligibility(json: String?): EligibilityState {
        // A null json makes execute throw SimpleNetworkException, which the last assertion uses to
        // reach Unavailable.
        val source = object : DataSource<Unit, JsonInitPrevoyanceResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonInitPrevoyanceResponse =
                NetworkObjectMapper.mapper.readValue(json ?: throw SimpleNetworkException("down"), JsonInitPrevoyanceResponse::class.java)
        }
        // Only logException is overridden, so a failure the repository logs has no effect.
        val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }
        val repository = InitPrevoyanceRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter, InfoMapper())
        val viewModel = OnePrevSolutionViewModel(SolutionStatusResolver(repository, holder, PrevoyanceRequestBuilder(Calendar.getInstance())), Dispatchers.Unconfined)
        viewModel.getUserEligibility()
        return viewModel.state.value
    }

    @Test
    fun `an accepted initialisation makes the applicant eligible and fills the form without the placeholder choices`() {
        assertSame(EligibilityState.Eligible, eligibility(answer(200)))
        val solution = holder.onePrevSolution
        assertEquals("Marie", solution.personalSituation.firstName)
        // Type 1's group becomes the civil status items, keeping only code 11; the 0 placeholder
        // is dropped.
        assertEquals(listOf("11"), solution.familySituation.civilStatusItems.map { it.valueCode })
    }

    @Test
    fun `a refused initialisation is routed by the refusal codes, income first`() {
        // With return code 500, refusal 081 outranks 034 and gives Ineligible. On their own, 082
        // gives Error and 099 gives Pending.
        assertSame(EligibilityState.Ineligible, eligibility(answer(500, "081", "034")))
        assertSame(EligibilityState.Error, eligibility(answer(500, "082")))
        assertSame(EligibilityState.Pending, eligibility(answer(500, "099")))
        // A 404 return code and a failed call both end in Unavailable.
        assertSame(EligibilityState.Unavailable, eligibility(answer(404)))
        assertSame(EligibilityState.Unavailable, eligibility(null))
    }
}
