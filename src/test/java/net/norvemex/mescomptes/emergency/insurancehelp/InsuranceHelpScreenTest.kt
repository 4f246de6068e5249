/*
 * Inits AppComponentHolder with a WafErrorView that ignores errors, points the data source factory
 * at the mock server, and saves a versioning URL for car insurance. It then sets the profile
 * segment and opens the insurance help screen. Each tap polls for the next started activity and
 * returns the service endpoint passed under SERVICE_CATALOG_URL. The test compares those endpoints
 * per entry, for a PART profile and for a BPF one.
 */
package net.norvemex.mescomptes.emergency.insurancehelp

import android.content.Intent
import android.os.Looper
import android.view.View
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The insurance help screen of the emergency menu: each entry opens the insurer's help page, the private bank's for its customers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class InsuranceHelpScreenTest {

    /**
     * Each call runs the whole setup again, so the private bank screen opened second gets its own
     * segment.
     */
    private fun open(segment: ProfileType): HelpInsuranceActivity {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.INSTANCE.init(app, object : WafErrorView {
            override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit
        })
        AppComponentHolder.component.getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        // Only the car insurance URL is saved. The assertions read the endpoint passed in the
        // intent, not a resolved address.
        AppComponentHolder.component.getVersioningUrlRepository().saveUrls(mapOf(ServiceEndpoint.CAR_INSURANCE to VersioningUrl("/assurance-auto")))
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, segment)
        return Robolectric.buildActivity(HelpInsuranceActivity::class.java, HelpInsuranceActivity.createIntent(app)).setup().get()
            .also { assertEquals(false, it.isFinishing) }
    }

    /** The page opened by a tap (the screen asks for it off the main thread). */
    private fun tap(activity: HelpInsuranceActivity, entry: Int): Any? {
        // The click returns before the next activity starts, so the result has to be polled.
        activity.findViewById<View>(entry).performClick()
        var next: Intent? = null
        // Polls every 20 ms for up to 5 seconds, running the main looper's tasks each time. On
        // timeout it returns null and the assertion fails.
        val until = System.currentTimeMillis() + 5_000
        while (next == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        return next?.getSerializableExtra("SERVICE_CATALOG_URL")
    }

    @Test
    fun `each insurance entry opens its help page`() {
        val activity = open(ProfileType.PART)
        assertEquals(ServiceEndpoint.CAR_INSURANCE, tap(activity, R.id.carHelpEntryView))
        assertEquals(ServiceEndpoint.HOME_INSURANCE, tap(activity, R.id.homeHelpEntryView))
        assertEquals(ServiceEndpoint.KEY_INSURANCE, tap(activity, R.id.keyHelpEntryView))

        val privateBank = open(ProfileType.BPF)
        // For BPF the entries give the _BPF endpoints. The home insurance entry is not tapped for
        // this segment.
        assertEquals(ServiceEndpoint.CAR_INSURANCE_BPF, tap(privateBank, R.id.carHelpEntryView))
        assertEquals(ServiceEndpoint.KEY_INSURANCE_BPF, tap(privateBank, R.id.keyHelpEntryView))
    }
}
