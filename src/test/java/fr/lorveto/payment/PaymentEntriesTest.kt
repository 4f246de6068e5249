/*
 * Builds the payments hub view model on the real entry provider, display model builder and
 * installed-app version checker. Each test varies the customer segment, the LYF_PAY and PAYPAL
 * flags and the pending phone status. viewModel wires a fresh feature flipper per call, plus a
 * phone repository whose getPendingStatus answers from the phone field. entries loads the list and
 * turns each entry's title resource into its text. The version checker looks the package up
 * through Robolectric's package manager, so tests install fake packages with shadowOf to drive the
 * app detection.
 */
package fr.lorveto.payment

import android.content.pm.PackageInfo
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.LyfPayVersionChecker
import fr.lorveto.bellaren.lyfpay.paiements.infrastructure.VersionExtractor
import fr.lorveto.payment.infrastructure.LyfPayAppState
import fr.lorveto.payment.infrastructure.PaymentEntryDisplayModelBuilder
import fr.lorveto.payment.infrastructure.PaymentEntryProvider
import fr.lorveto.payment.infrastructure.PaymentListUiState
import fr.lorveto.payment.infrastructure.PaymentViewModel
import fr.lorveto.payment.infrastructure.PaylibAccessState
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mobile payments hub: the means offered by segment and flags, the Paylib access by phone status, and the Lyf Pay app check. */
@RunWith(RobolectricTestRunner::class)
class PaymentEntriesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Pending status handed to the entry provider. It is read at each checkPaylibAccess call, so a
     * test can change it between calls on one view model.
     */
    private var phone: PhoneStatus? = PhoneStatus.UPDATED

    /**
     * lyfPay and paypal are the integer states set on the two flags; the first test shows 1
     * offering each entry and 0 removing it.
     */
    private fun viewModel(segment: ProfileType = ProfileType.PART, lyfPay: Int = 1, paypal: Int = 1): PaymentViewModel {
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            // Every boolean flag reads false, and integer flags use the caller's default until
            // setFeatureState overrides them.
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(segment)).apply {
            setFeatureState(FeatureFlag.LYF_PAY, lyfPay)
            setFeatureState(FeatureFlag.PAYPAL, paypal)
        }
        val factory = untouched(DataSourceFactory::class.java).apply {
            // Points the factory at the mock server from the developer environments. The !! fails
            // the test if that entry is missing.
            server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        }
        // The deep link given here is the one expected back in LyfPayAppState.Installed. 3.2.0 is
        // the minimum version the checker compares the installed app against.
        return PaymentViewModel(Dispatchers.Unconfined, "lyfpay://open",
            PaymentEntryProvider(sessionOf(segment), object : PhoneNumberSessionRepository by untouched(PhoneNumberSessionRepository::class.java) {
                // Overrides only the pending status and delegates every other member to the
                // untouched instance.
                override fun getPendingStatus() = phone
            }, flags, EndPointResolver(factory, EndpointResolver())),
            PaymentEntryDisplayModelBuilder(),
            LyfPayVersionChecker(app, "com.lyf.pay", "3.2.0", VersionExtractor()))
    }

    /**
     * The cast throws ClassCastException, failing the test, if the state is anything other than
     * the list state.
     */
    private fun entries(model: PaymentViewModel): List<String> {
        model.loadPaymentEntries()
        return (model.paymentListUiState.value as PaymentListUiState.PaymentListUIState).entries.map { app.getString(it.title) }
    }

    @Test
    fun `the hub offers Lyf Pay, Paylib and PayPal as the flags allow, Paylib always, and nothing to a PRO customer`() {
        val all = entries(viewModel())
        assertEquals(3, all.size)
        // With both flags at 0 only the middle entry of the full list remains. That is the Paylib
        // entry, the one the test name says is always offered.
        assertEquals(listOf(all[1]), entries(viewModel(lyfPay = 0, paypal = 0)))
        // A PRO segment gets no entry at all, even with both flags at 1.
        assertEquals(emptyList<String>(), entries(viewModel(segment = ProfileType.PRO)))
    }

    @Test
    fun `Paylib opens only with an updated phone number, and Lyf Pay is opened, or not there, by its installed version`() {
        val model = viewModel()
        model.checkPaylibAccess()
        assertEquals(PaylibAccessState.Granted, model.paylibAccessState.value)
        phone = PhoneStatus.PENDING
        model.checkPaylibAccess()
        assertEquals(PaylibAccessState.Denied, model.paylibAccessState.value)
        phone = null
        model.checkPaylibAccess()
        assertEquals(PaylibAccessState.Unavailable, model.paylibAccessState.value)

        model.detectLyfPay()
        // No package installed yet gives Unavailable.
        assertEquals(LyfPayAppState.Unavailable, model.lyfPayAppState.value)
        // 3.10.1-rc passes the 3.2.0 minimum only if version parts compare as numbers (10 above 2)
        // and the -rc suffix doesn't stop the parse; a plain string comparison would rank it
        // lower.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.lyf.pay"; versionName = "3.10.1-rc" })
        model.detectLyfPay()
        assertEquals(LyfPayAppState.Installed("lyfpay://open"), model.lyfPayAppState.value)
        // Installing again under the same package name replaces the earlier version info for the
        // next check, and 3.1.9 sits below 3.2.0.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.lyf.pay"; versionName = "3.1.9" })
        model.detectLyfPay()
        // too old, and the versioning gives no download address
        assertEquals(LyfPayAppState.Unknown, model.lyfPayAppState.value)
    }
}
