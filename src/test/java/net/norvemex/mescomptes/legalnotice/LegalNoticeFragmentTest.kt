/*
 * Builds the app component directly with a no-op WAF error view and sets the data source to the
 * developer menu's mock server. It then sets a private-customer profile, turns the GDPR flag on,
 * and hosts the fragment in a plain AppCompatActivity. The legal mention entry gaining a click
 * listener is taken as the sign that the fragment has rendered. The test checks which entries are
 * visible and that clicking starts WebViewActivity with the LEGAL_NOTICE endpoint. Both waits
 * share one ten-second deadline.
 */
package net.norvemex.mescomptes.legalnotice

import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The "security and legal notice" screen of the home drawer: the entries the connected client may
 * see, each opening its page.
 */
@RunWith(RobolectricTestRunner::class)
class LegalNoticeFragmentTest {

    @Test
    fun `a private client sees the personal data entries and opens the legal mentions`() {
        // This initialises the component itself instead of going through the host application's
        // start; the WAF error view ignores every error.
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        // The start has applied the developer menu's MOCK server.
        AppComponentHolder.getComponent().getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        val main = AppComponentHolder.getComponent()
        main.getSessionStore().profile = User("42", "Jean", null, ProfileType.PART)
        // 1 turns GDPR on, which the personal data container's visibility is checked against
        // below.
        main.getFeatureFlipper().setFeatureState(FeatureFlag.GDPR, 1)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        // The theme is set before `setup()` creates the activity, so the fragment's views inflate
        // with the app's theme.
        controller.get().setTheme(R.style.MesComptes_Theme)
        val activity = controller.setup().get()

        // `commitNow` adds the fragment synchronously, so its views can be looked up on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LegalNoticeFragment.create()).commitNow()
        val legalMention = activity.findViewById<View>(R.id.legalMentionEntryView)
        val end = System.currentTimeMillis() + 10_000
        // The listener is attached only once the fragment's data has arrived; until then the loop
        // lets background work run and the main looper drain.
        while (!legalMention.hasOnClickListeners() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.personalDataHubContainer).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.casbackCguEntryView).visibility)
        // For this client the cashback terms and WAF error test entries stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.testWafErrorEntryView).visibility)
        legalMention.performClick()
        var opened: Intent? = null
        // Reuses `end`, so this wait only has whatever time the first one left.
        while (opened == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            // Read from the application's record of started activities, since the fragment starts
            // the page from its host.
            opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(WebViewActivity::class.java.name, opened?.component?.className)
        // EXTRA_URL holds a ServiceEndpoint value, read back with `getSerializableExtra`. The `!!`
        // fails if nothing was started before the deadline.
        assertEquals(ServiceEndpoint.LEGAL_NOTICE, opened!!.getSerializableExtra("EXTRA_URL"))
    }
}
