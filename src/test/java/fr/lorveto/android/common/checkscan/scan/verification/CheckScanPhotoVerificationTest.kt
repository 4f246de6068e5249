package fr.lorveto.android.common.checkscan.scan.verification

import fr.lorveto.android.common.StringResources
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanRepository
import fr.lorveto.bellaren.repository.tessi.checkrecognition.TessiAmountDataSource
import fr.lorveto.bellaren.repository.tessi.checkrecognition.TessiCheck
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.verification.CheckScanVerificationInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** Verifying a captured check: the photo is recognised, kept in the session, shown with its amount, and the amount typed is checked. */
@RunWith(RobolectricTestRunner::class)
class CheckScanPhotoVerificationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val formatter = CurrencyFormatter()
    private val shown = mutableListOf<String>()
    /**
     * The session that the proxy below reads and replaces; it ends up holding the deposits the
     * presenter kept.
     */
    private var stored = Session(null)
    /**
     * Only getAccount and setStatus are answered; any other session call throws, so a test fails
     * if the presenter uses more of the store than these two.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
        when (m.name) {
            "getAccount" -> stored
            "setStatus" -> { stored = a[0] as Session; null }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    /** The recognition engine: answers the next amount, or an engine error code. */
    private val recognised = ArrayDeque<Any>()
    /**
     * Bytes of each photo as the engine received them, in order.
     */
    private val sentPhotos = mutableListOf<ByteArray>()
    private val engine = object : TessiDataSource<ByteArray, TessiCheck>() {
        override val serviceName = "checkRecognition"
        override fun performRequest(param: ByteArray) {
            sentPhotos += param
            // removeFirst throws once the queue is empty, so each test queues one answer per
            // capture. An Int becomes an engine error with that code. A Double becomes a check
            // whose image bytes are 9, 8 and whose cmc7 is "cmc7-" plus the amount, so tests can
            // tell the returned image from the sent photo.
            when (val next = recognised.removeFirst()) {
                is Int -> onError(next)
                else -> onResponse(TessiCheck(next as Double, byteArrayOf(9, 8), "cmc7-$next", 0))
            }
            latch.countDown()
        }
    }

    private val view = object : CheckScanPhotoVerificationView {
        override fun showZeroAmountDeposit(depositCaptured: DepositCapturedViewModel) { shown += "zero ${depositCaptured.amountCaptured}" }
        override fun showDepositCaptured(depositCaptured: DepositCapturedViewModel) { shown += "captured ${depositCaptured.amountCaptured} ${depositCaptured.cmc7}" }
        override fun navigateTo(destination: String) { shown += "to $destination" }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
        override fun showMultipleDepositsPrompt() { shown += "multiple" }
        override fun showSingleDepositPrompt() { shown += "single" }
        override fun showMaxDepositsReached() { shown += "max several" }
        override fun showMaxDepositReached() { shown += "max one" }
        override fun showAmountAccepted(amount: String) { shown += "accepted $amount" }
        override fun showMessage(title: Int, content: Int) { shown += "message $title $content" }
    }

    /**
     * The executor runs each task inline, so results are recorded by the time a presenter call
     * returns.
     */
    private val presenter = CheckScanPhotoVerificationModule().createPresenter(
        { it.run() },
        CheckScanVerificationInteractor(
            CheckScanRepository(engine, TessiEventLogger(AnalyticsTracker(app)), TessiAmountDataSource(), CheckScanPhotoHelper(app)),
            session
        ),
        view, formatter,
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Only toError is overridden here; it renders the exception's code, so engine error 7
            // shows as "error code 7".
            override fun toError(exception: Throwable?) = ErrorDisplayModel("code ${(exception as BusinessRuleException).code}")
        },
        CheckScanLabelInteractor { mapOf("app.sdc.verification" to "Vérifiez votre chèque") }
    )

    /**
     * Writes three known bytes to a temporary file so the first test can compare what the engine
     * received; the file is removed when the JVM exits.
     */
    private fun photo(): String = File.createTempFile("check", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }.path

    /**
     * Goes through the same formatter the presenter was given, so expected strings follow the same
     * locale.
     */
    private fun euros(value: Double) = formatter.formatCurrency(BigDecimal.valueOf(value))

    @Test
    fun `a captured check is recognised, kept in the session and counted, and cancelling removes it`() {
        recognised.addAll(listOf<Any>(120.5, 30.0))
        presenter.start()
        // Each capture records a navigation to the label text given by the label interactor, then
        // the result.
        presenter.onPhotoCaptured(photo())
        // After one kept deposit the count prompt is "single" and after two it is "multiple";
        // cancelling drops the later 30.0 deposit and brings it back to "single".
        presenter.checkDepositCount()
        presenter.onPhotoCaptured(photo())
        presenter.checkDepositCount()
        presenter.cancelDeposit()
        presenter.checkDepositCount()

        // The engine received the photo file's own bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3), sentPhotos[0])
        assertEquals(listOf(
            "to Vérifiez votre chèque", "captured ${euros(120.5)} cmc7-120.5", "single",
            "to Vérifiez votre chèque", "captured ${euros(30.0)} cmc7-30.0", "multiple",
            "single"), shown)
        val kept = stored.deposits.single()
        assertEquals(120.5, kept.amountCaptured, 0.0)
        // The kept deposit's image file holds the engine's returned image (9, 8), not the captured
        // photo.
        assertArrayEquals(byteArrayOf(9, 8), File(kept.checkImagePath).readBytes())
    }

    @Test
    fun `an unread amount, an amount over the ceiling and an engine failure each take their own path`() {
        // 0.0 stands for an unread amount, 2500000.0 is above the displayed ceiling, and 7 is an
        // engine error code.
        recognised.addAll(listOf<Any>(0.0, 2500000.0, 7))
        presenter.onPhotoCaptured(photo())
        presenter.onPhotoCaptured(photo())
        presenter.onPhotoCaptured(photo())

        // The over-ceiling amount is displayed as 999999.99, while its cmc7 keeps the raw value;
        // the engine failure adds only its error line.
        assertEquals(listOf(
            "to Vérifiez votre chèque", "zero ${euros(0.0)}",
            "to Vérifiez votre chèque", "captured ${euros(999999.99)} cmc7-2500000.0",
            "error code 7"), shown)
        // Both recognised checks are stored with their raw amounts, so the ceiling applies to the
        // display only; the failed capture stores nothing.
        assertEquals(listOf(0.0, 2500000.0), stored.deposits.map { it.amountCaptured })
    }

    @Test
    fun `a zero amount is reported as not recognised, an empty or negative one as invalid`() {
        // Amounts are parsed from formatted text: "0,00 €" is zero and gives not-recognised, while
        // "" and "-5 €" both give invalid.
        presenter.validateAmount("0,00 €")
        presenter.validateAmount("")
        presenter.validateAmount("-5 €")

        val notRecognised = "message ${StringResources.amountNotRecognizedTitle} ${StringResources.amountNotRecognizedMessage}"
        val invalid = "message ${StringResources.invalidAmountTitle} ${StringResources.invalidAmountMessage}"
        assertEquals(listOf(notRecognised, invalid, invalid), shown)
    }
}
