/*
 * Checks the photo summary presenter from CheckScanPhotoSummaryModule. Its
 * CheckScanSummaryInteractor reads the captured checks from a SessionStore proxy and the address,
 * remaining-check count and submitted deposit from three Sdk sources. Each Sdk source answers a
 * value or fails with a code, and a test can change either field between calls. The executor runs
 * each task on the calling thread. Each presenter call reports through the view, which records one
 * string per call. Failures must reach the ErrorProvider as a BusinessRuleException, shown as the
 * service name followed by the code.
 */
package fr.lorveto.android.common.checkscan.scan.summary

import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.checkscan.scan.verification.DepositCapturedViewModel
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanAddressRepository
import fr.lorveto.bellaren.repository.tessi.getRemainingChecks.RemainingChecksRepository
import fr.lorveto.bellaren.repository.tessi.submitDeposit.SubmitDepositRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.summary.CheckScanSummaryInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.checkscan.DepositCaptured
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** The summary of the checks captured: their list and total, the address to send them to, the deposit sent and whether more may be added. */
@RunWith(RobolectricTestRunner::class)
class CheckScanPhotoSummaryTest {

    private val formatter = CurrencyFormatter()
    private val logger = TessiEventLogger(AnalyticsTracker(RuntimeEnvironment.getApplication()))
    private val shown = mutableListOf<String>()
    /**
     * A proxy that answers only getAccount, with a session holding two captured checks of 12.5 and
     * 7.5. Any other SessionStore method throws UnsupportedOperationException, so a call to one
     * would fail the test.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getAccount") Session(null, deposits = mutableListOf(
            DepositCaptured("/a.jpg", 12.5, 0, "c1"), DepositCaptured("/b.jpg", 7.5, 0, "c2")))
        else throw UnsupportedOperationException(m.name)
    } as SessionStore

    /** One SDK call of the check scan service: answers the value given, or fails with the code given. */
    private class Sdk<T>(override val serviceName: String, var answer: T?, var error: Int? = null) : TessiDataSource<Unit, T>() {
        override fun performRequest(param: Unit) {
            // A set error code is reported through onError. Otherwise the current answer is sent.
            // The latch is counted down after either one.
            error?.let { onError(it) } ?: onResponse(answer)
            latch.countDown()
        }
    }

    /**
     * The three services start by succeeding: an address, 3 checks remaining and 4242 as the
     * deposit answer.
     */
    private val address = Sdk("getPostalAddress", "12 rue des Lilas 75000 Paris")
    private val remaining = Sdk("getRemainingChecks", 3)
    private val submitted = Sdk("submitDeposit", 4242L)

    private val view = object : CheckScanPhotoSummaryView {
        override fun navigateTo(destination: String) { shown += "to $destination" }
        override fun showAmount(amountCaptured: Long) { shown += "sent $amountCaptured" }
        override fun showAmountText(amount: String) { shown += "total $amount" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
        // Records only the formatted amount of each captured check, in order.
        override fun showDeposits(deposits: List<DepositCapturedViewModel>) { shown += "checks ${deposits.map { it.amountCaptured }}" }
        override fun showMessage(title: Int, content: Int) { shown += "message $title $content" }
        override fun showAddress(address: String) { shown += "address $address" }
        override fun setConfirmEnabled(isEnabled: Boolean) { shown += "confirm $isEnabled" }
    }

    private val presenter = CheckScanPhotoSummaryModule().createPresenter(
        { it.run() }, view,
        CheckScanSummaryInteractor(CheckScanAddressRepository(address, logger), RemainingChecksRepository(remaining, logger),
            session, SubmitDepositRepository(submitted, logger)),
        formatter,
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The cast requires every failure to arrive as a BusinessRuleException; address code 4
            // reads "getPostalAddress 4".
            override fun toError(exception: Throwable?) =
                ErrorDisplayModel("${(exception as BusinessRuleException).serviceName} ${exception.code}")
        },
        CheckScanLabelInteractor { mapOf("app.sdc.recapitulatif" to "Récapitulatif") }
    )

    /**
     * Formats a value with the presenter's formatter so that expected texts follow the same locale
     * rules.
     */
    private fun euros(value: Double) = formatter.formatCurrency(BigDecimal.valueOf(value))

    @Test
    fun `the checks of the session are listed with their total, the address, the deposit sent and more checks allowed`() {
        // Nothing is expected before the checks line, so onConfirm adds no view call ahead of
        // those of displayDeposits.
        presenter.onConfirm()
        // Two checks: the expected total of 20.0 is 12.5 + 7.5, the sum of both the listed amounts
        // and the session's checks.
        presenter.displayDeposits(listOf(DepositCapturedViewModel("/a.jpg", euros(12.5), 0, "c1"), DepositCapturedViewModel("/b.jpg", euros(7.5), 0, "c2")))
        presenter.getAddress()
        // 3 checks remaining gives "confirm true".
        presenter.updateDepositVisibility()
        // The submitted deposit's answer of 4242 is shown as "sent 4242".
        presenter.loadTotalAmount()

        assertEquals(listOf(
            "checks ${listOf(euros(12.5), euros(7.5))}", "to Récapitulatif", "total ${euros(20.0)}",
            "address 12 rue des Lilas 75000 Paris", "confirm true", "sent 4242"), shown)
    }

    @Test
    fun `a single amount is formatted or reported unread, no check left disables confirm, service refusals are shown`() {
        // One amount "15.5" is expected as the formatted total 15,50. The unreadable "?" gives the
        // amount-not-recognized message instead of a total.
        presenter.displayDeposits(listOf(DepositCapturedViewModel("/a.jpg", "15.5", 0, "c1")))
        presenter.displayDeposits(listOf(DepositCapturedViewModel("/a.jpg", "?", 0, "c1")))
        // With 0 checks remaining, confirm must be disabled.
        remaining.answer = 0
        presenter.updateDepositVisibility()
        // From here the address and submit calls fail, and each is expected to show its own
        // service name and code.
        address.error = 4
        presenter.getAddress()
        submitted.error = 9
        presenter.loadTotalAmount()

        assertEquals(listOf(
            "total ${euros(15.5)}",
            "message ${StringResources.amountNotRecognizedTitle} ${StringResources.amountNotRecognizedMessage}",
            "confirm false", "error getPostalAddress 4", "error submitDeposit 9"), shown)
    }
}
