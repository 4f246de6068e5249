/*
 * Checks the detail rows HistoryOperationsContractViewModel builds for one operation of a
 * contract's history, using a fake source that returns two operations plus the real repository,
 * interactor and builders. details() asks for an operation by id and reads detailsState at once;
 * this works because Unconfined runs the load on the calling thread and the source never suspends.
 * down makes the source throw, for the history list check.
 */
package fr.lorveto.lifeinsurance.infrastructure.history

import androidx.collection.SimpleArrayMap
import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.interactor.OperationInteractor
import fr.lorveto.lifeinsurance.repository.JsonOperationResponse
import fr.lorveto.lifeinsurance.repository.OperationRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Life insurance operations history: one operation's detail rows, down to the debited account's RIB parts. */
@RunWith(RobolectricTestRunner::class)
class HistoryOperationDetailsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val currency = CurrencyFormatter()
    private var down = false

    /**
     * Every operation shares these amounts, dates and codes, so only the id and the debit IBAN
     * tell OP1 from OP2.
     */
    private fun operation(id: String, iban: String) = """{"id":"$id","type":{"code":"VL","label":"Versement libre"},"status":{"code":"V","label":"Validé"},
        "effectiveDate":"2026-11-05","entryDate":"2026-11-03","grossAmount":1000,"netAmount":980,"feesRate":2.5,"periodicity":"month","debitAccount":{"iban":"$iban"}}"""

    private val viewModel = ResourceStringProvider(app.resources).let { strings ->
        HistoryOperationsContractViewModel(
            Dispatchers.Unconfined,
            OperationInteractor(OperationRepository(object : DataSource<String, JsonOperationResponse> {
                override fun validate(param: String) {}
                override fun execute(param: String): JsonOperationResponse {
                    if (down) throw SimpleNetworkException("down")
                    return NetworkObjectMapper.mapper.readValue(
                        """{"operations":[${operation("OP1", "FR76" + "30004" + "00003" + "12345678901" + "43")},${operation("OP2", "FR7630004")}]}""",
                        JsonOperationResponse::class.java
                    )
                }
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            }, DateFormatter())),
            HistoryOperationsContractTransform(strings, DateFormatter(), currency),
            strings, DateFormatter(), PercentFormatter(), HistoryOperationBuilder(currency, strings)
        )
    }

    private fun details(id: String) = viewModel.run { loadOperationDetails("AV-1", id); detailsState.value }

    @Test
    fun `an operation's details list type, status, dates, periodicity, amounts, fees and the RIB parts in order`() {
        val rows = (details("OP1") as DetailsHistoryOperationUiState.LoadedDetailsUiState).historyOperationDisplayModels
        assertEquals(
            listOf("Versement libre", "Validé", "03/11/2026", "05/11/2026", app.getString(StringResources.periodicityMonth),
                currency.formatCurrency(BigDecimal(1000)), currency.formatCurrency(BigDecimal(980)), PercentFormatter().formatNullablePercent(0.025),
                "30004", "00003", "12345678901", "43"),
            rows.map { it.name }
        )
        assertEquals(app.getString(StringResources.entryDateLabel), rows[2].label)
    }

    @Test
    fun `a malformed IBAN gives no RIB rows, an unknown operation no details, an unavailable history no list`() {
        // The truncated IBAN of OP2 drops all four RIB rows, leaving the other eight.
        assertEquals(8, (details("OP2") as DetailsHistoryOperationUiState.LoadedDetailsUiState).historyOperationDisplayModels.size)
        // An id absent from the answer gives NoDetailsUiState rather than an error.
        assertSame(DetailsHistoryOperationUiState.NoDetailsUiState, details("OP9"))
        down = true
        viewModel.loadHistory("AV-2")
        // A failing source while loading the list gives NoContractUiState.
        assertSame(HistoryOperationContractUiState.NoContractUiState, viewModel.state.value)
    }
}
