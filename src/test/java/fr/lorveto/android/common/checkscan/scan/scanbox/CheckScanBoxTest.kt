/*
 * Checks two scan box flows. In the first, QrCodeScannerImpl hands each scanned code through
 * QrCodeScanInteractor and ScanBoxQrCodeRepository to a scanBox source that records it.
 * ScanBoxScanPresenter then shows success or the error code the source gave. In the second, faq()
 * builds a fresh ScanBoxPresenterImpl, with its own cache, over a source that parses the JSON in
 * faqs. Each start therefore reads the current faqs value. The view records FAQ lists and errors
 * as strings in shown, and the scanned codes go to their own list.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.repository.bnp.ScanBoxFaqRepository
import fr.lorveto.bellaren.repository.bnp.scanbox.JsonScanBoxFaqList
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.scanbox.ScanBoxQrCodeRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.scan.FetchFaqInteractor
import fr.lorveto.core.interactors.checkscan.scan.QrCodeScanInteractor
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dropping cheques at a scan box: its FAQ is shown, and the box's QR code scanned is handed to the check scan service. */
@RunWith(RobolectricTestRunner::class)
class CheckScanBoxTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Codes received by the scanBox source, in order, whether or not the call then fails.
     */
    private val scanned = mutableListOf<String>()
    /**
     * When set, the scanBox call fails with this code instead of succeeding.
     */
    private var sdkError: Int? = null
    /**
     * JSON body of the next FAQ response; null makes the source throw.
     */
    private var faqs: String? = null

    private val scanner = QrCodeScannerImpl(QrCodeScanInteractor(
        ScanBoxQrCodeRepository(object : TessiDataSource<String, Unit>() {
            override val serviceName = "scanBox"
            override fun performRequest(param: String) {
                scanned += param
                // A set code is reported through onError. Otherwise the call succeeds with Unit.
                // The latch is counted down after either one.
                sdkError?.let { onError(it) } ?: onResponse(Unit)
                latch.countDown()
            }
        }, TessiEventLogger(AnalyticsTracker(app))),
        ScanBoxScanPresenter(object : ScanBoxScanView {
            override fun showScanSuccess() { shown += "scanned" }
            // Records the code of the error display model; a service code of 7 is expected to show
            // as "scan error 7".
            override fun showError(error: ErrorDisplayModel) { shown += "scan error ${error.code}" }
        }, CheckScanErrorPresenter(app))
    ))

    /** The FAQ screen as a fresh start builds it (the FAQ is cached per repository). */
    private fun faq() = ScanBoxPresenterImpl(FetchFaqInteractor(
        ScanBoxFaqRepository(object : DataSource<Unit, JsonScanBoxFaqList> {
            override fun execute(param: Unit): JsonScanBoxFaqList =
                NetworkObjectMapper.mapper.readValue(faqs ?: throw DataSource.NetworkException("down"), JsonScanBoxFaqList::class.java)
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        ScanBoxResultPresenter(object : ScanBoxView {
            // Joins the questions and answers in list order after the "faq: " prefix.
            override fun showFaqs(faqs: List<CheckScanBoxFaqViewModel>) { shown += faqs.joinToString(prefix = "faq: ") { "${it.question} ${it.answer}" } }
            override fun showError(error: ErrorDisplayModel) { shown += error.message }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The message is "faq error" plus the exception's simple class name.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("faq error ${exception?.javaClass?.simpleName}")
        })
    ))

    @Test
    fun `the box's code is handed to the scan service, and a refusal shows its error`() {
        // Both codes must reach the source, including the one whose call is then refused.
        scanner.onQrCodeScanned("BOX-75001-12")
        sdkError = 7
        scanner.onQrCodeScanned("BOX-XX")

        assertEquals(listOf("BOX-75001-12", "BOX-XX"), scanned)
        assertEquals(listOf("scanned", "scan error 7"), shown)
    }

    @Test
    fun `the FAQ is listed in order, while an empty or unreachable FAQ is an error`() {
        // Two entries are given and must come out in the same order. An empty data list is
        // expected to fail with NotFoundException.
        faqs = """{"data":[{"question":"Où ?","answer":"En agence."},{"question":"Quand ?","answer":"24h/24."}]}"""
        faq().start()
        faqs = """{"data":[]}"""
        faq().start()
        // The source then throws DataSource.NetworkException, yet the expected name is
        // SimpleNetworkException, so the failure reaches toError as a different type.
        faqs = null
        faq().start()

        assertEquals(listOf("faq: Où ? En agence., Quand ? 24h/24.", "faq error NotFoundException", "faq error SimpleNetworkException"), shown)
    }
}
