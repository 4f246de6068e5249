/*
 * Builds OfflineInfoWearActivity with a HomeData under "EXTRA_VIEW_MODEL", with the Wearable
 * shadow recording what it sends. The main looper is drained after setup and again after the page
 * change, so work posted by the screen has run before each check. The page count, the balance text
 * and the single track message are checked first; then the test moves to the last page and clicks
 * its contact button.
 */
package net.norvemex.mescomptes.wear.offlineinfo

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.wear.MesComptesWearApplication
import net.norvemex.mescomptes.wear.WatchWearableShadow
import net.norvemex.mescomptes.wear.contact.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import w1.BalanceInfo
import w1.HomeData
import w1.InboxInfo
import w1.OperationInfo

/**
 * The watch's offline screen, started as the splash screen starts it, pages the balance, the last
 * operations and the contact page, tracks itself, and its last page opens the contact page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MesComptesWearApplication::class,
    shadows = [WatchWearableShadow::class],
    instrumentedPackages = ["com.google.android.gms.wearable.Wearable"],
)
class OfflineInfoWearActivityTest {

    @Before
    fun setUp() = WatchWearableShadow.reset()

    @Test
    fun `the offline screen pages the balance, the operations and the contact page`() {
        // The balance string "600,50 €" is what the balance view must show.
        val data = HomeData(true, 1, BalanceInfo("600,50 €", "01/12/2026", "-20,00 €", false), true,
            listOf(OperationInfo("30/11", "-4,20 €")), InboxInfo("2", true))
        val intent = Intent(RuntimeEnvironment.getApplication(), OfflineInfoWearActivity::class.java)
            .putExtra("EXTRA_VIEW_MODEL", data)
        val activity = Robolectric.buildActivity(OfflineInfoWearActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.binding.viewPager

        assertEquals(3, pager.adapter!!.count)
        assertEquals("600,50 €", activity.findViewById<TextView>(R.id.wearBalanceTextView).text.toString())
        // Exactly one message may be sent by this point: the screen's own track on path "/track".
        assertEquals(listOf("/track" to "Watch/meteo et solde"), WatchWearableShadow.sent.map { it.path to it.text })

        // Index 2 is the third and last page; the idle lets it be laid out so that its contact
        // button can be found.
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.wearContactButton).performClick()

        // Read from the activity's own shadow, so only a start made by this screen counts.
        assertEquals(ContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
