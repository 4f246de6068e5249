/*
 * Tests the scheduled transfers screen (ScheduledTransferHistoryInteractor) and the history screen
 * (TransferHistoryInteractor) over one TransferHistoryRepositoryImpl. The repository's fake source
 * wraps the comma-joined `entries` in a history response and counts its reads. The scheduled view
 * records id|label|amount, or "empty" or "error". The history view records
 * id|status|date|converted amount, or "hidden" or "error". Each test sets `entries` and then
 * loads, and the tests expect each load to read the source again.
 */
package fr.lorveto.transfer.history

import androidx.collection.SimpleArrayMap
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.history.common.PermanentTransferViewModel
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryPresenter
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryView
import fr.lorveto.transfer.history.scheduled.interactor.ScheduledTransferHistoryInteractor
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepositoryImpl
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryResponse
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryPresenter
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryView
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferViewModel
import fr.lorveto.transfer.history.transferhistory.interactor.TransferHistoryInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The transfer history and scheduled transfers screens over the bank's history, as mapped by the app's repository. */
@RunWith(RobolectricTestRunner::class)
class TransferHistoryScreensTest {

    /**
     * Records from both views, in the order they are called.
     */
    private val shown = mutableListOf<String>()
    /**
     * Comma-separated transfer objects put into the history array; the test sets this before each
     * load.
     */
    private var entries = ""
    /**
     * Number of source reads, used to show that the flag-off history never reaches the repository.
     */
    private var calls = 0

    /**
     * A null ref gives a JSON null display reference, while the reference field becomes "Cnull". A
     * null amount gives a JSON null montant. The rate is always 1.1, so 50.00 in USD is expected
     * to convert to 55.
     */
    private fun transfer(ref: String?, status: String, statusDate: String, amount: String? = "50.00", currency: String = "EUR") =
        """{"reference":"C$ref","referenceAffichage":${ref?.let { "\"$it\"" }},"motif":"Loyer $ref","libelleCompteDebite":"Compte",
           "numeroCompteDebite":"0001","libelleCompteCredite":"Livret","numeroCompteCredite":"0002","devise":"$currency","rate":"1.1",
           "montant":${amount?.let { "\"$it\"" }},"dateStatut":"$statusDate","dateSaisie":"2026-12-01 10:00:00","statut":"$status",
           "montantFrais":"0","immediat":false,"ip":false}"""

    private val repository = TransferHistoryRepositoryImpl(
        object : DataSource<Unit, TransferHistoryResponse> {
            override fun validate(param: Unit) = Unit
            // The response is parsed again on each read, so a new `entries` value takes effect on
            // the next load.
            override fun execute(param: Unit): TransferHistoryResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","message":"OK","data":{"historiqueVirement":{"virements":[$entries]}}}""",
                TransferHistoryResponse::class.java).also { calls++ }
        },
        CacheManager(SimpleArrayMap(), 1_000L), LocalDateConverter(),
        object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
    )
    /**
     * The scheduled screen is built once and shared by the tests in this class.
     */
    private val scheduled = ScheduledTransferHistoryInteractor(repository, ScheduledTransferHistoryPresenter(
        DateFormatter(), CurrencyFormatter(), RuntimeEnvironment.getApplication().resources, untouched(ErrorProvider::class.java),
        object : ScheduledTransferHistoryView {
            override fun displayScheduledTransferError(errorDisplayModel: ErrorDisplayModel) { shown += "error" }
            override fun displayScheduledTransfers(transfers: List<PermanentTransferViewModel>) { shown += transfers.map { "${it.id}|${it.label}|${it.amount}" } }
            override fun displayNoScheduledTransfer() { shown += "empty" }
        }))

    /**
     * Builds a history interactor with the TRANSFER flag set to `flag`.
     */
    private fun history(flag: Int) = TransferHistoryInteractor(
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.TRANSFER, flag) },
        repository,
        TransferHistoryPresenter(DateFormatter(), CurrencyFormatter(), object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun authenticationError() = ErrorDisplayModel("flag off")
        }, object : TransferHistoryView {
            // ConvertedAmount is printed as it stands, so an entry with no conversion shows as
            // null.
            override fun showTransfers(transfers: List<TransferViewModel>) { shown += transfers.map { "${it.id}|${it.transferStatus}|${it.date}|${it.ConvertedAmount}" } }
            override fun hideProgress() { shown += "hidden" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error" }
        }))

    @Test
    fun `only transfers held past their entry day are shown as scheduled`() {
        // Only the status-3 entry whose status date falls on a later day than its entry day should
        // be listed. Status 4 and entries with a same-day status date are left out.
        entries = listOf(
            transfer("late", "3", "2026-12-04 09:00:00"),
            transfer("today", "3", "2026-12-01 18:00:00"),  // same day: pending, not delayed
            transfer("done", "4", "2026-12-04 09:00:00"),
            transfer(null, "3", "2026-12-04 09:00:00"),     // no display reference: dropped
            transfer("comma", "3", "2026-12-04 09:00:00", amount = "12,50"), // unreadable amount: dropped
        ).joinToString(",")
        scheduled.loadDelayedTransfers()
        // the amount goes out as a debit
        assertEquals(listOf("late|Loyer late|-50,00 €"), shown.map { it.replace(Regex("\\s"), " ") })

        shown.clear()
        // A list with only a status-4 entry and a list with no entries both give "empty".
        entries = transfer("done", "4", "2026-12-04 09:00:00")
        scheduled.loadDelayedTransfers()
        entries = ""
        scheduled.loadDelayedTransfers()
        assertEquals(listOf("empty", "empty"), shown)
    }

    @Test
    fun `a transfer without a fee amount is dropped, the others are still shown`() {
        entries = listOf(
            transfer("late", "3", "2026-12-04 09:00:00"),
            transfer("nofee", "3", "2026-12-04 09:00:00").replace("\"montantFrais\":\"0\",", ""),
        ).joinToString(",")
        scheduled.loadDelayedTransfers()
        assertEquals(listOf("late|Loyer late|-50,00 €"), shown.map { it.replace(Regex("\\s"), " ") })
    }

    @Test
    fun `the history hides delayed transfers, puts pending ones first and converts foreign amounts`() {
        // Covers each history case: status 4 after its day, status 3 late, status 1 in USD, and
        // status 3 on the same day.
        entries = listOf(
            transfer("old", "4", "2026-12-02 09:00:00"),
            transfer("late", "3", "2026-12-04 09:00:00"),
            transfer("usd", "1", "2026-12-05 09:00:00", currency = "USD"),
            transfer("today", "3", "2026-12-01 18:00:00"),
        ).joinToString(",")
        // The late status-3 entry is expected to be missing, which leaves three rows.
        history(flag = 1).fetchTransferHistory()
        // The message prints the recorded rows if the count is wrong.
        assertEquals(shown.toString(), 3, shown.size)
        // The same-day status-3 entry comes first as PENDING, with a dash for the date and no
        // converted amount.
        assertEquals("today|PENDING|—|null", shown[0])
        // Status 1 is expected as CANCELED, with 50.00 USD at rate 1.1 converted to an amount
        // containing 55.
        assertEquals(true, shown[1].startsWith("usd|CANCELED|") && shown[1].contains("55"))
        // Status 4 is expected as DONE and placed last.
        assertEquals(true, shown[2].startsWith("old|DONE|"))

        shown.clear()
        entries = ""
        // An empty list with the flag on only hides the progress.
        history(flag = 1).fetchTransferHistory()
        // With the flag off, the error comes from the overridden authenticationError.
        history(flag = 0).fetchTransferHistory()
        assertEquals(listOf("hidden", "error"), shown)
        assertEquals(2, calls) // the repository is not asked with the flag off
    }
}
