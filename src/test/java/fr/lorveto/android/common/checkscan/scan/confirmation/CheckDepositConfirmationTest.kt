/*
 * Checks confirmDeposit(accountId, depositId). The presenter fetches the deposit through
 * CheckScanInteractor and GetDepositRepository. It finds the account among those of
 * AccountsInteractor2 and reads the postal address through CheckScanSummaryInteractor. It takes
 * the confirmation text from the label map and sends one DepositConfirmationViewModel to the view.
 * The executor runs tasks on the calling thread, so the result is recorded before the assertions.
 * When the getDeposit source fails with a code, the ErrorProvider receives a BusinessRuleException
 * and the view gets "error refused <code>" instead of a view model. The source records each
 * requested id so a test can check that it was asked once.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation

import com.jalrilor.sdk.Check
import com.jalrilor.sdk.DepositDetails
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiDateParser
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanAddressRepository
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposit.GetDepositRepository
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.core.checkscan.repository.ReceiptCounter
import fr.lorveto.core.checkscan.repository.TimestampProvider
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The confirmation of a check deposit sent: the account credited, the number and total of the checks and the address to post them to. */
@RunWith(RobolectricTestRunner::class)
class CheckDepositConfirmationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val logger = TessiEventLogger(AnalyticsTracker(app))
    private val money = CurrencyFormatter()
    /**
     * Holds view models and error strings mixed, so one list shows both the result and its order.
     */
    private val shown = mutableListOf<Any>()
    /**
     * When set, getDeposit fails with this code instead of answering.
     */
    private var depositError: Int? = null

    /**
     * The only account the accounts interactor knows; its id matches the one passed to
     * confirmDeposit. The expected view model uses its product label and its account number
     * formatted with the pattern.
     */
    private val account = RawAccount(
        id = "ACC-1", typeCode = 1, balance = BigDecimal.TEN, futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Compte de chèques", userLabel = null, accountNumber = "****12345678",
        owner = AccountOwner("O1", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(1, "Comptes"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null,
        estimatedBalance = BigDecimal.TEN)

    /** The deposit as the check scan service returns it: status, id, creation date and amount, then its checks. */
    private fun deposit(id: Int) = DepositDetails("Reçu", "S4", id, "", "150,50", "2026-12-10 14:30:00", "", null, null, "", "", 2,
        arrayListOf(Check(100.0, 100.0, "", "z2", "z3", "0001", "OK", 0, "c1"), Check(50.5, 50.0, "", "z2", "z3", "0002", "OK", 0, "c2")))

    /**
     * Ids requested from getDeposit, one entry per call; the first test expects exactly [42].
     */
    private val asked = mutableListOf<Int>()
    /**
     * Answers the postal address request at once, then counts down the latch.
     */
    private val address = object : TessiDataSource<Unit, String>() {
        override val serviceName = "getPostalAddress"
        override fun performRequest(param: Unit) { onResponse("TSA 1234 75000 Paris"); latch.countDown() }
    }

    private val presenter = ConfirmationPresenterFactory().createPresenter(
        { it.run() },
        CheckScanInteractor(
            untouched(EligibleAccountSource::class.java), untouched(AccountRepository::class.java),
            untouched(DepositListSource::class.java), untouched(CheckScanAuthenticateInteractor::class.java),
            GetDepositRepository(object : TessiDataSource<Int, DepositDetails>() {
                override val serviceName = "getDeposit"
                override fun performRequest(param: Int) {
                    asked += param
                    // Either fails with depositError or answers a two-check deposit carrying the
                    // requested id.
                    depositError?.let { onError(it) } ?: onResponse(deposit(param))
                    latch.countDown()
                }
            }, logger, object : DataSource<Unit, String> {
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit) = "TSA 1234 75000 Paris"
            }, TessiDateParser(LocalDateConverter()), CheckImageCache(CheckImageDataSource(app))),
            untouched(ProgressListener::class.java)
        ),
        AccountsInteractor2(object : AccountRepository by untouched(AccountRepository::class.java) {
            // Only this property is overridden; the other AccountRepository members come from
            // untouched.
            override val accounts = listOf(account)
        }, untouched(AccountRepository::class.java), untouched(QuickActionsConfig::class.java), sessionOf(ProfileType.PART)),
        CheckScanSummaryInteractor(CheckScanAddressRepository(address, logger), untouched(ReceiptCounter::class.java),
            untouched(SessionStore::class.java), untouched(TimestampProvider::class.java)),
        object : ConfirmationView {
            override fun showDepositConfirmation(viewModel: DepositConfirmationViewModel) { shown += viewModel }
            override fun showError(viewModel: ErrorDisplayModel) { shown += "error ${viewModel.message}" }
        },
        money, AccountNumberFormatter(app),
        CheckScanLabelInteractor { mapOf("app.sdc.confirmation" to "Votre remise est enregistrée") },
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The cast requires the deposit failure to reach toError as a BusinessRuleException;
            // code 8 gives "refused 8".
            override fun toError(exception: Throwable?) = ErrorDisplayModel("refused ${(exception as BusinessRuleException).code}")
        }
    )

    @Test
    fun `the deposit sent is confirmed with its account, its checks and their total, and the address to post them to`() {
        presenter.confirmDeposit("ACC-1", 42)

        // Worked numbers: count 2 matches the two checks. The total 150.5 equals the deposit's
        // "150,50" and also 100.0 + 50.5, the first amount argument of each check, but not 100.0 +
        // 50.0, the second arguments.
        assertEquals(listOf(DepositConfirmationViewModel("TSA 1234 75000 Paris", "Compte de chèques",
            AccountNumberFormatter(app).formatWithPattern("****12345678"), 2, money.formatCurrency(BigDecimal.valueOf(150.5)),
            "Votre remise est enregistrée")), shown)
        assertEquals(listOf(42), asked)
    }

    @Test
    fun `a deposit the check scan service refuses is shown as an error`() {
        depositError = 8
        // With the failure set, no view model is expected, only the error line.
        presenter.confirmDeposit("ACC-1", 43)

        assertEquals(listOf<Any>("error refused 8"), shown)
    }
}
