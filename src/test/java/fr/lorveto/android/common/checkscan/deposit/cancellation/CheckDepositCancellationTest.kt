/*
 * Runs the deposit-cancellation presenter over the check scan interactor, using a fake scan
 * service whose answer depends on sdkError. On success the deposit id is recorded in cancelled and
 * the view logs "cancelled". A refusal goes through the error provider, which writes the refusal
 * code and the service name found on the exception.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation

import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.cancelDeposit.CancelDepositRepository
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.core.checkscan.repository.DepositSource
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cancelling a check deposit: the check scan service is asked to cancel it, and the screen hears the outcome. */
@RunWith(RobolectricTestRunner::class)
class CheckDepositCancellationTest {

    private val shown = mutableListOf<String>()
    /**
     * Ids the fake service accepted, so a refused cancellation can be seen to leave no trace.
     */
    private val cancelled = mutableListOf<Int>()
    /**
     * When set, the fake service reports this error code instead of cancelling.
     */
    private var sdkError: Int? = null

    private val presenter = CancelDepositPresenterImpl(
        object : CancelDepositView {
            override fun onDepositCancelled() { shown += "cancelled" }
            override fun showError(error: ErrorDisplayModel) { shown += error.message }
        },
        CheckScanInteractor(
            untouched(EligibleAccountSource::class.java), untouched(AccountRepository::class.java),
            untouched(DepositListSource::class.java), untouched(CheckScanAuthenticateInteractor::class.java),
            untouched(DepositSource::class.java),
            CancelDepositRepository(object : TessiDataSource<Int, Unit>() {
                override val serviceName = "cancelDeposit"
                // Both branches answer before latch.countDown(), so the answer is already in place
                // when the count drops.
                override fun performRequest(param: Int) {
                    sdkError?.let { onError(it) } ?: run { cancelled += param; onResponse(Unit) }
                    latch.countDown()
                }
            }, TessiEventLogger(AnalyticsTracker(RuntimeEnvironment.getApplication())))
        ),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The cast makes any exception other than BusinessRuleException fail the test, so the
            // assertion also proves the refusal arrives as one carrying both the code and the
            // service name.
            override fun toError(exception: Throwable?) =
                ErrorDisplayModel("refused ${(exception as BusinessRuleException).code} by ${exception.serviceName}")
        }
    )

    @Test
    fun `the deposit is cancelled by its id, and a refusal of the service is shown`() {
        presenter.cancelDeposit(17)
        sdkError = 5
        // Deposit 18 is refused with code 5, so only 17 appears in cancelled.
        presenter.cancelDeposit(18)

        assertEquals(listOf(17), cancelled)
        assertEquals(listOf("cancelled", "refused 5 by cancelDeposit"), shown)
    }
}
