/*
 * Runs the save-then-sign flow through SaveChoicesTrigger. Both data sources and the view append
 * to one `calls` log, so a single list shows the order of save, sign and outcome. The flags
 * `saveDown` and `signDown` make either call throw. The shared LoanState supplies the project
 * name, the chosen simulation and the day, and receives the signing process id.
 */
package fr.lorveto.personalloan.validation

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.validation.domain.PersonalLoanSaveChoicesRequest
import fr.lorveto.personalloan.validation.infrastructure.ProcessIdProvider
import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger
import fr.lorveto.personalloan.validation.infrastructure.ValidationPresenter
import fr.lorveto.personalloan.validation.infrastructure.ValidationView
import fr.lorveto.personalloan.validation.interactor.InMemoryProcessIdReader
import fr.lorveto.personalloan.validation.interactor.SaveChoicesInteractor
import fr.lorveto.personalloan.validation.repository.JsonPersonalLoanSignResponse
import fr.lorveto.personalloan.validation.repository.SaveChoicesRepository
import fr.lorveto.personalloan.validation.repository.SignRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** Personal loan subscription: the borrower's withdrawal choices are saved, then the signature process starts. */
class SaveChoicesTest {

    private val calls = mutableListOf<String>()
    /**
     * These flags can be changed between `save()` calls within one test, so later saves see the
     * new behaviour.
     */
    private var saveDown = false
    private var signDown = false
    /**
     * `candidateDuration` is the day sent as the third field of the save request. A null value is
     * tried in the second test.
     */
    private val state = LoanState().apply { insuranceName = "PRJ-1"; selectedSimulationId = "K2"; candidateDuration = 10 }
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }
    private val trigger = SaveChoicesTrigger(SaveChoicesInteractor(
        SaveChoicesRepository(object : DataSource<PersonalLoanSaveChoicesRequest, Unit> {
            override fun validate(param: PersonalLoanSaveChoicesRequest) {}
            // The entry is added before the throw, so a failed save still shows in `calls`.
            override fun execute(param: PersonalLoanSaveChoicesRequest) {
                calls += "save $param"
                if (saveDown) throw SimpleNetworkException("down")
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        SignRepository(object : DataSource<String, JsonPersonalLoanSignResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): JsonPersonalLoanSignResponse {
                calls += "sign $param"
                if (signDown) throw SimpleNetworkException("down")
                // This process id is expected to end up in the shared state after a successful
                // signature.
                return JsonPersonalLoanSignResponse("PROC-77")
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        state,
        ValidationPresenter(object : ValidationView {
            override fun showSuccess() { calls += "success" }
            override fun showError() { calls += "error" }
        })
    ))

    @Test
    fun `the account and day are saved for the project, then signing starts and its process is kept`() {
        trigger.save()
        // Expected order: save with project "PRJ-1", simulation "K2" and day 10, then signing for
        // "PRJ-1", then success.
        assertEquals(listOf("save ${PersonalLoanSaveChoicesRequest("PRJ-1", "K2", 10)}", "sign PRJ-1", "success"), calls)
        // The id is read back through InMemoryProcessIdReader on the same LoanState, so signing
        // must have stored it there.
        assertEquals("PROC-77", ProcessIdProvider(InMemoryProcessIdReader(state)).readProcessId())
    }

    @Test
    fun `a missing day saves nothing, a failed save never signs, a failed signature is an error`() {
        // With no day, the expected log starts with "error" and has no save entry, so the check
        // happens before the data source is called.
        state.candidateDuration = null
        trigger.save()
        state.candidateDuration = 4
        // A failed save is expected to log the save and then "error", with no "sign" entry in
        // between.
        saveDown = true
        trigger.save()
        saveDown = false
        // A failed signature is expected to log save, then sign, then "error".
        signDown = true
        trigger.save()
        val saved = "save ${PersonalLoanSaveChoicesRequest("PRJ-1", "K2", 4)}"
        assertEquals(listOf("error", saved, "error", saved, "sign PRJ-1", "error"), calls)
    }
}
