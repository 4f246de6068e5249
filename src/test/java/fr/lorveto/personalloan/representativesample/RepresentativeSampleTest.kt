/*
 * Checks how the representative example for a loan purpose reaches the view. The interactor reads
 * the purpose from the shared LoanState, and the repository gets its list through a fake
 * DataSource that parses the json field. The presenter then forwards either the text or a hide
 * call to a view that records both in shown. Tests set state.loanId before calling loadSample, and
 * set json to null to make the data source throw.
 */
package fr.lorveto.personalloan.representativesample

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSamplePresenter
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSampleView
import fr.lorveto.personalloan.representativesample.interactor.RepresentativeSampleInteractor
import fr.lorveto.personalloan.representativesample.repository.JsonPersonalLoanRepresentativeSampleResponse
import fr.lorveto.personalloan.representativesample.repository.PersonalLoanRepresentativeSampleRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** Personal loan: the legal representative example shown for the chosen loan purpose. */
class RepresentativeSampleTest {

    private val shown = mutableListOf<String>()
    /**
     * Two entries share the purpose AUTO, and the first test expects only the first text, so the
     * duplicate must not be shown. Setting this field to null makes execute throw
     * SimpleNetworkException, which stands for a failed call.
     */
    private var json: String? = """[{"idObjetPret":"AUTO","text":"Exemple : 10 000 € sur 48 mois, TAEG fixe 4,90 %"},{"idObjetPret":"AUTO","text":"doublon"},{"idObjetPret":"TRAVAUX","text":"Exemple travaux"}]"""
    private val state = LoanState()
    private val interactor = RepresentativeSampleInteractor(
        PersonalLoanRepresentativeSampleRepository(object : DataSource<Unit, JsonPersonalLoanRepresentativeSampleResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonPersonalLoanRepresentativeSampleResponse =
                NetworkObjectMapper.mapper.readValue(json ?: throw SimpleNetworkException("down"), JsonPersonalLoanRepresentativeSampleResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }),
        state,
        RepresentativeSamplePresenter(object : RepresentativeSampleView {
            override fun showText(text: String) { shown += text }
            // Recorded as a literal marker so hides can be counted among the shown texts.
            override fun hideSample() { shown += "hidden" }
        })
    )

    @Test
    fun `the first example of the chosen purpose is shown`() {
        state.loanId = "AUTO"
        interactor.loadSample()
        assertEquals(listOf("Exemple : 10 000 € sur 48 mois, TAEG fixe 4,90 %"), shown)
    }

    @Test
    fun `a purpose without example or a failed call hides the example`() {
        // MOTO has no entry in the json, so the first call must hide. The second call fails in the
        // data source and must hide too, giving two markers in order.
        state.loanId = "MOTO"
        interactor.loadSample()
        json = null
        interactor.loadSample()
        assertEquals(listOf("hidden", "hidden"), shown)
    }
}
