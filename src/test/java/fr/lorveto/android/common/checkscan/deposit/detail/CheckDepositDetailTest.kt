/*
 * Runs the deposit detail presenter and the deposit checks presenter over a fake scan service.
 * That service answers with a deposit built from the mutable statusCode and checks, or with the
 * depositError code. The account list holds one account, ACC-1, and each view call is logged as a
 * string, with whitespace normalised by plain() before comparison. Both presenters share the same
 * interactor and the same check image cache. Check images are answered at once with a 2 by 2
 * bitmap.
 */
package fr.lorveto.android.common.checkscan.deposit.detail

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.jalrilor.sdk.Check
import com.jalrilor.sdk.DepositDetails
import com.jalrilor.sdk.interfaces.GetCheckImageCallback
import fr.lorveto.android.common.checkscan.deposit.CheckDepositDetailViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositCancellationViewModel
import fr.lorveto.android.common.checkscan.deposit.CheckScanDepositDetailImageViewModel
import fr.lorveto.android.common.checkscan.deposit.detail.checks.DepositChecksPresenterImpl
import fr.lorveto.android.common.checkscan.deposit.detail.checks.DepositChecksView
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiDateParser
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource
import fr.lorveto.bellaren.repository.tessi.getDeposit.GetDepositRepository
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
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
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The detail of one check deposit of the history: its account, checks, dates and status, and the list of its checks. */
@RunWith(RobolectricTestRunner::class)
class CheckDepositDetailTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Status code put in every built deposit; test 2 switches it to "Traité" to reach the received
     * state.
     */
    private var statusCode = "En cours"
    /**
     * Two checks by default, totalling 150.50: one with digits as its number and one with an empty
     * number.
     */
    private var checks = arrayListOf<Check>(check("0001234", 100.0), check("", 50.5))
    /**
     * When set, the fake deposit service reports this code and no deposit is built.
     */
    private var depositError: Int? = null

    /**
     * The only account known to the detail presenter; with no user label, the expected account
     * name is its product label.
     */
    private val account = RawAccount(
        id = "ACC-1", typeCode = 1, balance = BigDecimal.TEN, futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Compte de chèques", userLabel = null, accountNumber = "****12345678",
        owner = AccountOwner("O1", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(1, "Comptes"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null,
        estimatedBalance = BigDecimal.TEN)

    /** A check whose image the scan service answers with a small bitmap. */
    private fun check(number: String, amount: Double) = object : Check(amount, amount, "", "z2-$amount", "z3", number, "OK", 0, "c") {
        // Answers the callback synchronously, so images are ready before the presenters return.
        override fun getImage(context: Context?, callback: GetCheckImageCallback) =
            callback.onGetCheckImageSuccess(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888))
    }
    private val images = CheckImageCache(CheckImageDataSource(app))

    /** Status label, status code, id, motif, amount, creation date, saved date, no cancellation, treated date, checks. */
    private fun deposit(id: Int) = DepositDetails("Statut", statusCode, id, "", "150,50", "2026-12-10 14:30:00", "",
        null, null, "", "2026-12-12 09:05:00", checks.size, checks)

    private val interactor = CheckScanInteractor(
        untouched(EligibleAccountSource::class.java), untouched(AccountRepository::class.java),
        untouched(DepositListSource::class.java), untouched(CheckScanAuthenticateInteractor::class.java),
        GetDepositRepository(object : TessiDataSource<Int, DepositDetails>() {
            override val serviceName = "getDeposit"
            override fun performRequest(param: Int) {
                // The error or the deposit reaches the repository before latch.countDown() is
                // called.
                depositError?.let { onError(it) } ?: onResponse(deposit(param))
                latch.countDown()
            }
        }, TessiEventLogger(AnalyticsTracker(app)), object : DataSource<Unit, String> {
            override fun validate(param: Unit) = Unit
            // Address shown for sending a deposit not yet received, expected in the log as "post
            // to TSA 1234 75000 Paris".
            override fun execute(param: Unit) = "TSA 1234 75000 Paris"
        }, TessiDateParser(LocalDateConverter()), images),
        untouched(ProgressListener::class.java)
    )
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        // Maps a refusal to "refused" plus its code; the cast fails the test for any other
        // exception type.
        override fun toError(exception: Throwable?) = ErrorDisplayModel("refused ${(exception as BusinessRuleException).code}")
    }

    private val presenter = DepositDetailPresenterImpl(
        object : DepositDetailView {
            override fun showLoading() { shown += "loading" }
            override fun showDepositDetail(depositDetail: CheckDepositDetailViewModel) = with(depositDetail) {
                shown += "$activityTitle | ${depositAccount.accountName} | $checksNumber checks ${depositViewModel.amount} | " +
                    "saved $savedDate | $pleaseSendUsYourCheck | received $receptionDate | ${app.getString(depositViewModel.statusStringRes)}"
            }
            override fun showNotReceived() { shown += "cancel offered" }
            override fun showAgencyDeposit() { shown += "agency" }
            override fun showReceived() { shown += "received" }
            override fun setDepositCountVisibility(visibility: Int) { shown += if (visibility == View.VISIBLE) "count shown" else "count hidden" }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun resetStatusInfo() { shown += "status opens checks" }
            override fun showCancellationInfo(model: CheckScanDepositCancellationViewModel) { shown += "cancelled" }
            override fun showNotReceivedReason(notReceivedReason: String) { shown += "post to $notReceivedReason" }
            override fun showPartiallyReceived() { shown += "partial" }
        },
        app.resources, interactor,
        AccountsInteractor2(object : AccountRepository by untouched(AccountRepository::class.java) {
            override val accounts = listOf(account)
        }, untouched(AccountRepository::class.java), untouched(QuickActionsConfig::class.java), sessionOf(ProfileType.PART)),
        errors, DateFormatter(), CurrencyFormatter(), AccountNumberFormatter(app),
        CheckScanLabelInteractor { mapOf("app.sdc.historique" to "Historique des remises") }
    )

    /**
     * Replaces each match of \s, which in Java regex covers space, tab and line breaks, with a
     * plain space, so formatted text spread over lines compares equal to the one-line
     * expectations.
     */
    private fun String.plain() = replace(Regex("\\s"), " ")

    @Test
    fun `a deposit not yet received shows its account, checks, dates and the address, and offers cancelling`() {
        // Loaded twice with the same account and deposit id, yet the expected log holds a single
        // load, so the second call adds nothing.
        presenter.loadDetail("ACC-1", 42)
        presenter.loadDetail("ACC-1", 42)

        // The empty saved date shows as "-". The creation date gives the "Remise effectuée" line,
        // the treated date gives the received date, and "En cours" maps to the in-progress status
        // text.
        assertEquals(listOf("loading",
            "Historique des remises | Compte de chèques | 2 checks 150,50 € | saved - | Remise effectuée le 10/12/2026 à 14h30 | " +
                "received 12/12/2026 à 09h05 | En cours de traitement",
            "count shown", "post to TSA 1234 75000 Paris", "cancel offered", "status opens checks"), shown.map { it.plain() })
    }

    @Test
    fun `a processed single check shows as received without count, and a refusal is shown and can be retried`() {
        // The first load is refused with code 9, giving "loading" then the error and no detail.
        depositError = 9
        presenter.loadDetail("ACC-1", 7)
        depositError = null
        statusCode = "Traité"
        checks = arrayListOf<Check>(check("0001234", 150.5))
        // Retry with one check and status "Traité": the count is hidden, the status opens the
        // checks, then received is shown, with no address and no cancel offer.
        presenter.loadDetail("ACC-1", 7)

        assertEquals(listOf("loading", "error refused 9", "loading"), shown.take(3))
        assertEquals(listOf("count hidden", "status opens checks", "received"), shown.drop(4))
        // The detail line is at index 3; only its status ending is checked here.
        assertEquals(true, shown[3].endsWith("Traité"))
    }

    @Test
    fun `the checks of a deposit are listed by number, or by position when the number is not digits`() {
        val listed = mutableListOf<String>()
        DepositChecksPresenterImpl(object : DepositChecksView {
            override fun showError(error: ErrorDisplayModel) { listed += "error ${error.message}" }
            override fun showChecks(title: String, checks: List<CheckScanDepositDetailImageViewModel>) {
                listed += title
                checks.forEach { listed += "${it.title} ${it.amount}" }
            }
        }, CurrencyFormatter(), DateFormatter(), errors, app.resources, images, interactor)
            .loadChecks(42)

        // The title comes from the deposit creation date; amounts carry two decimals and the euro
        // sign.
        assertEquals(listOf("Remise du 10/12/2026 à 14h30", "Chèque n° 0001234 100,00 €", "Chèque 2 50,50 €"), listed.map { it.plain() })
    }
}
