/*
 * Builds TutorialWearActivity, moves its pager from the first page to the second, and checks the
 * recorded track messages. Only messages on path "/track" are compared, so anything else the
 * activity sends is left out. Two texts are expected in order, one for the page shown at setup and
 * one for the page moved to, and an idle after each step lets the pager's callbacks run.
 */
package net.norvemex.mescomptes.wear.tutorial

import android.os.Looper
import net.norvemex.mescomptes.wear.MesComptesWearApplication
import net.norvemex.mescomptes.wear.WatchWearableShadow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watch's tutorial pages its three steps and tracks each page shown. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MesComptesWearApplication::class,
    shadows = [WatchWearableShadow::class],
    instrumentedPackages = ["com.google.android.gms.wearable.Wearable"],
)
class TutorialWearActivityTest {

    @Before
    fun setUp() = WatchWearableShadow.reset()

    @Test
    fun `the tutorial tracks its pages`() {
        val activity = Robolectric.buildActivity(TutorialWearActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.binding.offlineInfoViewPager

        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, pager.adapter!!.count)
        assertEquals(
            listOf("Watch/tutoriel/activez la meteo et le solde", "Watch/mode demo/solde et meteo"),
            WatchWearableShadow.sent.filter { it.path == "/track" }.map { it.text },
        )
    }
}
