/*
 * Checks HistoryPresenterImpl.load end to end. A getDeposits source feeds deposits through
 * DepositListRepository and CheckScanInteractor. The presenter groups them by day, newest day
 * first and newest deposit first within a day. It formats each deposit's title, amount and status
 * label. The view turns each group into one string. An empty list is expected to give
 * showLoadFailure. A service error code reaches the ErrorProvider as a BusinessRuleException and
 * is shown through showError. The source reads the mutable deposits and sdkError fields on each
 * load, so a test can change them between loads.
 */
package fr.lorveto.android.common.checkscan.deposit.history

import com.jalrilor.sdk.Deposit
import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.getDeposits.DepositListRepository
import fr.lorveto.core.checkscan.repository.DepositSource
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.checkscan.deposit.history.CheckScanDepositHistoryModelFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The check deposit history: the deposits that the check scan service returns, grouped by day, newest first, with their status. */
@RunWith(RobolectricTestRunner::class)
class CheckDepositHistoryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * One entry per day group or per failure, in the order the view receives them.
     */
    private val shown = mutableListOf<String>()
    /**
     * What the getDeposits service returns on the next load. Empty by default, which the second
     * test relies on for its load failure.
     */
    private var deposits: List<Deposit> = emptyList()
    /**
     * When set, the next load fails with this code instead of answering the deposits.
     */
    private var sdkError: Int? = null

    private val presenter = HistoryPresenterImpl(
        object : HistoryView {
            override fun showDeposits(deposits: List<CheckDepositHeaderViewModel>) {
                // A group reads "date: " followed by, for each deposit in it, its id, creation
                // date text, amount and resolved status string, separated by ", ".
                shown += deposits.map { group ->
                    group.date + ": " + group.deposits.joinToString { "${it.idDeposit} ${it.creationDate} ${it.amount} ${app.getString(it.statusStringRes)}" }
                }
            }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
            override fun showLoadFailure() { shown += "load failure" }
        },
        app.resources,
        CheckScanInteractor(
            untouched(EligibleAccountSource::class.java), untouched(AccountRepository::class.java),
            DepositListRepository(object : TessiDataSource<Unit, List<Deposit>>() {
                override val serviceName = "getDeposits"
                override fun performRequest(param: Unit) {
                    // A set sdkError is reported through onError. Otherwise the current deposits
                    // are answered. The latch is counted down after either one.
                    sdkError?.let { onError(it) } ?: onResponse(deposits)
                    latch.countDown()
                }
            }, TessiEventLogger(AnalyticsTracker(app))),
            untouched(CheckScanAuthenticateInteractor::class.java), untouched(DepositSource::class.java),
            untouched(ProgressListener::class.java)
        ),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The shown message is "service " plus the exception's simple class name; error code
            // 42 is expected to read "service BusinessRuleException".
            override fun toError(exception: Throwable?) = ErrorDisplayModel("service ${exception?.javaClass?.simpleName}")
        },
        DateFormatter(), CurrencyFormatter(), CheckScanDepositHistoryModelFactory(DateFormatter())
    )

    /**
     * Builds a Deposit from id, raw status, a "yyyy-MM-dd HH:mm:ss" date and a French-formatted
     * amount; the other fields are empty.
     */
    private fun deposit(id: Int, status: String, date: String, amount: String) = Deposit("", status, id, "", date, amount)

    @Test
    fun `deposits are grouped by day, newest first, and only processed ones read as processed`() {
        // Trace: deposits 2 and 3 share 03 December and form the first group, with 17:45 before
        // 08:00. "Rejeté" and "En cours" both map to "En cours de traitement", and only "Traité"
        // maps to "Traité". "15" is expected as "15,00 €" and "1 000,00" keeps its grouping.
        deposits = listOf(
            deposit(1, "Traité", "2026-12-01 09:15:00", "120,50"),
            deposit(2, "En cours", "2026-12-03 08:00:00", "1 000,00"),
            deposit(3, "Rejeté", "2026-12-03 17:45:00", "15"),
        )
        presenter.load()

        assertEquals(
            listOf(
                "03 décembre: 3 Remise du 03/12/2026 à 17h45 15,00 € En cours de traitement, " +
                    "2 Remise du 03/12/2026 à 08h00 1 000,00 € En cours de traitement",
                "01 décembre: 1 Remise du 01/12/2026 à 09h15 120,50 € Traité",
            ),
            shown.map { it.replace(Regex("\\s"), " ") }
        )
    }

    @Test
    fun `no deposit is a load failure and a service error is shown as an error`() {
        // The deposit list is still empty here, so this load must give "load failure".
        presenter.load()
        // The second load now fails with code 42 and must give the error line.
        sdkError = 42
        presenter.load()

        assertEquals(listOf("load failure", "error service BusinessRuleException"), shown)
    }
}
