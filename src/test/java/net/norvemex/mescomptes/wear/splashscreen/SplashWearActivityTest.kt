/*
 * Builds SplashWearActivity with the Wearable shadow, then checks what it sends and which child of
 * its view flipper is shown. In the second test the phone list is emptied before the activity is
 * built, because the node client reads phones each time it is asked. Child 0 is expected when a
 * phone answers, and child 1, the error page, when none does.
 */
package net.norvemex.mescomptes.wear.splashscreen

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

/**
 * The watch's splash screen, started under the watch application, tracks itself and asks the
 * connected phone for its data ("/request"); with no phone to ask, it shows its error page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MesComptesWearApplication::class,
    shadows = [WatchWearableShadow::class],
    instrumentedPackages = ["com.google.android.gms.wearable.Wearable"],
)
class SplashWearActivityTest {

    @Before
    fun setUp() = WatchWearableShadow.reset()

    @Test
    fun `the splash screen asks the connected phone for its data`() {
        val activity = Robolectric.buildActivity(SplashWearActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sent = WatchWearableShadow.sent
        // The order is checked: the track goes out before the request, both to "phone-1", and the
        // request's empty payload reads as "".
        assertEquals(listOf("/track" to "Watch/splashscreen", "/request" to ""), sent.map { it.path to it.text })
        assertEquals(listOf("phone-1", "phone-1"), sent.map { it.nodeId })
        assertEquals(0, activity.binding.splashViewFlipper.displayedChild)
    }

    @Test
    fun `with no phone connected the splash screen shows its error`() {
        // Set before buildActivity, so getConnectedNodes returns no node.
        WatchWearableShadow.phones = emptyList()
        val activity = Robolectric.buildActivity(SplashWearActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.binding.splashViewFlipper.displayedChild)
    }
}
