/*
 * Starts the test application with a logged-in profile and the carbon consent flag on. It builds
 * read and write repositories on in-memory data sources. It then puts into the scope manager a
 * component that delegates to the app's own one but injects a consent service built on those
 * repositories. Tests open the carbon footprint screen, wait on the main looper for it to settle,
 * and check the switch, the writes sent and the error dialog. The fields purpose and receipt set
 * what the data sources answer, and reads counts how many reads reached the read data source.
 */
package net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import fr.lorveto.carbonfootprint.consent.interactor.CarbonConsentInteractor
import fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintViewHolder
import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintInteractorAdapter
import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintPresenter
import fr.lorveto.extrabankingservices.details.carbonfootprint.interactor.CarbonFootprintConsentInteractor
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.JsonPreferencesMarketingWriteResponse
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.extrabankingservices.DaggerExtraBankingServicesComponent
import net.norvemex.mescomptes.extrabankingservices.ExtraBankingServicesComponent
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The carbon footprint details of the extra banking services: the consent read from the consents service sets the
 * switch, and the customer's switch is written, or put back with an error that closes the screen when refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CarbonFootprintConsentScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val written = mutableListOf<PreferencesMarketingWriteRequest>()
    /**
     * Volatile because the increment happens on whatever thread runs the read, while the test
     * thread checks it.
     */
    @Volatile private var reads = 0
    /**
     * Wrapped in the purpose array of each read answer. Setting it to null makes the read throw
     * NetworkException.
     */
    private var purpose: String? = """{"label":"empreintecarbone","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"ACTIVE"},"purposeAttribute":{}}"""
    /**
     * The write's answer. The refusal test sets it to a blank string.
     */
    private var receipt = "R-1"

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        main.featureFlipper.setFeatureState(FeatureFlag.CONSENT_CARBON_FOOTPRINT, 1)
        // Passed to both repositories and expected back in every write request.
        val collectionPoint = "parcoursmetier_ec_mb_part_mobile"
        val read = PreferencesMarketingRepository(object : DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> {
            override fun validate(param: PreferencesMarketingReadParam) = Unit
            override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse {
                // Counted before the answer is built, so a failing read counts too.
                reads++
                return NetworkObjectMapper.mapper.readValue("""{"purpose":[${purpose ?: throw DataSource.NetworkException("offline")}]}""",
                    JsonPreferencesMarketingReadResponse::class.java)
            }
        }, main.cacheManager, main.errorReporter, "BRAND", collectionPoint, PreferenceMarketingMapper())
        val write = PreferencesMarketingWriteRepository(object : DataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse> {
            override fun validate(param: PreferencesMarketingWriteRequest) = Unit
            // Records each request, then answers with the current receipt.
            override fun execute(param: PreferencesMarketingWriteRequest) = JsonPreferencesMarketingWriteResponse(receipt).also { written += param }
        }, main.cacheManager, main.errorReporter, "BRAND", collectionPoint)
        // The app's carbon footprint wiring, with the consents service answered here.
        val real = DaggerExtraBankingServicesComponent.builder().setMainDependency(main).build()
        // Kotlin delegation forwards every member to the app's component except the injector
        // overridden here.
        main.scopeManager.putComponent(ExtraBankingServicesComponent::class.java, object : ExtraBankingServicesComponent by real {
            override fun carbonFootprintInjector(carbonFootprintModule: CarbonFootprintViewHolder) = object : ActivityInjector {
                override fun inject(activity: ExtraBankingServicesCarbonFootprintActivity) {
                    // The app's injection runs first, then injectService replaces the service with
                    // one on the local repositories. In the other order, the app's injection could
                    // set its own service over it.
                    real.carbonFootprintInjector(carbonFootprintModule).inject(activity)
                    CarbonFootprintActivityInjector.injectService(activity, CarbonFootprintInteractorAdapter(CarbonFootprintConsentInteractor(
                        CarbonFootprintPresenter(carbonFootprintModule.carbonFootprintView), CarbonConsentInteractor(read, main.sessionStore),
                        write, read, main.featureFlipper, main.sessionStore)))
                }
            }
        })
    }

    /** Lets the main looper run the screen's updates until [done], which is read after each run. */
    private fun awaitUntil(done: () -> Boolean) {
        // Polls for up to 10 seconds, every 20 ms. On timeout it returns silently and leaves the
        // assertions to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private lateinit var activity: ExtraBankingServicesCarbonFootprintActivity
    /**
     * A getter, so it looks in the activity opened last.
     */
    private val switch get() = activity.findViewById<SwitchCompat>(R.id.extraBankingServicesDetailsCarbonFootprintSwitch)
    private fun visible(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    private val progress = R.id.extraBankingServicesDetailsCarbonFootprintProgressBar

    /** Opens the screen and waits for [shown] (the stand-in layout shows every view, the progress bar too, at first). */
    private fun open(shown: () -> Boolean) {
        activity = Robolectric.buildActivity(ExtraBankingServicesCarbonFootprintActivity::class.java,
            ExtraBankingServicesCarbonFootprintActivity.createIntent(app)).setup().get()
        awaitUntil(shown)
    }

    @Test
    fun `an active consent is shown on, and switching it off is written and read afresh the next time`() {
        // The progress bar going away means the read has been answered.
        open { !visible(progress) }
        assertTrue(switch.isChecked && switch.isEnabled)

        switch.performClick()
        awaitUntil { !visible(progress) }
        // Switching off sends one request with NO_CONSENT for the empreintecarbone purpose, this
        // collection point and the brand.
        assertEquals(listOf(PreferencesMarketingWriteRequest(listOf("empreintecarbone"), "NO_CONSENT", "parcoursmetier_ec_mb_part_mobile", "01", "BRAND")), written)
        assertEquals(false, switch.isChecked)
        assertTrue(visible(R.id.extraBankingServicesDetailsCarbonFootprintSwitch))

        // Answers NO_CONSENT from now on. reads reaching 2 shows that the second screen read again
        // rather than reusing the first answer.
        purpose = """{"label":"empreintecarbone","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"NO_CONSENT"},"purposeAttribute":{}}"""
        open { !visible(progress) }
        assertEquals(false, switch.isChecked)
        assertEquals(2, reads)
    }

    @Test
    fun `a refused write puts the switch back and its error closes the screen`() {
        // A blank receipt makes the write count as refused.
        receipt = " "
        open { !visible(progress) }
        switch.performClick()
        awaitUntil { !visible(progress) }

        // Still checked, because the switch was put back after the refusal.
        assertTrue(switch.isChecked)
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming the error dialog finishes the screen.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a consent never given disables the switch, an unreadable one shows the error, and the flag off hides the block`() {
        // With no data purpose, the switch must end both unchecked and disabled.
        purpose = """{"label":"empreintecarbone","hasDataPurpose":false,"purposeAttribute":{}}"""
        open { !visible(progress) }
        assertEquals(false, switch.isChecked || switch.isEnabled)

        // Clearing the cache makes the next open reach the data source and meet the failing read.
        AppComponentHolder.component.cacheManager.clear()
        purpose = null
        // Waits for the error dialog rather than for the progress bar.
        open { ShadowDialog.getLatestDialog()?.isShowing == true }

        AppComponentHolder.component.featureFlipper.setFeatureState(FeatureFlag.CONSENT_CARBON_FOOTPRINT, 0)
        // With the flag off the block is hidden, and reads stays at 2. Those are the first open's
        // read and the failing one; this open reads nothing.
        open { !visible(R.id.extraBankingServicesDetailsCarbonFootprintLayout) }
        assertEquals(2, reads)
    }
}
