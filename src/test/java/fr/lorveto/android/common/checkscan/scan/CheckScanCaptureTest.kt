/*
 * Checks ScanPresenterImpl. start asks NewDepositRepository whether a photo may be taken for the
 * account, then shows that availability and the dynamic label. A failing call shows only the
 * error. submitPhoto stores the bytes in a file whose path the view gets. The data source answers
 * from the mutable ready field: a Boolean is returned, and anything else is thrown. This lets one
 * test turn the same call into an answer or a failure. The view records each call as a string, and
 * the test reads the photo file back to compare the bytes.
 */
package fr.lorveto.android.common.checkscan.scan

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.bellaren.repository.tessi.checkrecognition.CheckScanPhotoHelper
import fr.lorveto.bellaren.repository.tessi.newdeposit.NewDepositRepository
import fr.lorveto.core.checkscan.ScanCallException
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.core.interactors.checkscan.scan.CheckScanDepositInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The check scan capture screen: whether a photo may be taken for the account, with its label, and the photo taken kept for recognition. */
@RunWith(RobolectricTestRunner::class)
class CheckScanCaptureTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Next answer of the newDeposit source: true or false is returned as is; a Throwable is thrown
     * instead.
     */
    private var ready: Any = true

    private val presenter = ScanPresenterImpl(
        CheckScanDepositInteractor(
            NewDepositRepository(object : DataSource<Unit, Boolean> {
                override fun validate(param: Unit) = Unit
                // A Boolean is returned, and any other value is cast to Throwable and thrown.
                override fun execute(param: Unit): Boolean = ready as? Boolean ?: throw ready as Throwable
            }, CacheManager(SimpleArrayMap(), 60_000L), CheckScanPhotoHelper(app), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }),
            untouched(CheckScanAuthenticateInteractor::class.java)
        ),
        object : ScanView {
            override fun showAutoScan(capturePhotoFeature: Boolean, autoDelay: Long) { shown += "auto $capturePhotoFeature $autoDelay" }
            override fun showDynamicLabel(currentDynamicLabel: String) { shown += "label $currentDynamicLabel" }
            // The result is a file path; its bytes are read back so the test can check that the
            // photo written matches what was submitted.
            override fun showScanResult(depositResult: String) { shown += "photo ${File(depositResult).readBytes().toList()}" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
            override fun showPhotoAvailable(deviceAvailable: Boolean) { shown += "available $deviceAvailable" }
        },
        untouched(FeatureFlipper::class.java),
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Shows the message of the exception's cause; a ScanCallException("newDeposit", 5) is
            // expected to read "newDeposit: 5", so the presenter sees it wrapped.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.cause!!.message!!)
        },
        CheckScanLabelInteractor { mapOf("app.sdc.scan.i" to "Placez le chèque dans le cadre") },
        DeviceInfoManager(app, GoogleApiAvailability.getInstance())
    )

    @Test
    fun `the account may take a photo, the label is shown, and the photo taken is kept`() {
        presenter.start("ACC-1")
        // These three bytes must come back unchanged from the file named in showScanResult.
        presenter.submitPhoto(byteArrayOf(4, 5, 6))

        assertEquals(listOf("available true", "label Placez le chèque dans le cadre", "photo [4, 5, 6]"), shown)
    }

    @Test
    fun `a device that is not ready says so, and a refusal of the scan service is shown without the label`() {
        // A false answer still counts as a success: "available false" is shown and the label
        // follows.
        ready = false
        presenter.start("ACC-1")
        // Now the call throws, so the second start must add only the error line, with no
        // availability and no label.
        ready = ScanCallException("newDeposit", 5)
        presenter.start("ACC-1")

        assertEquals(listOf("available false", "label Placez le chèque dans le cadre", "error newDeposit: 5"), shown)
    }
}
