/*
 * Runs the watch's splash activity and DataLayerListenerServiceWear together, then delivers phone
 * messages by calling the one listener the service registered on the shared
 * RecordingMessageClient. The events come from "phone-1", the shadow's default connected node. The
 * data test builds its payload with DataMapTransformer from a WearViewModel, then checks the
 * HomeData in the intent started from the splash screen. The last test checks that the listener
 * count stays at one over two starts and drops to zero when the service is destroyed.
 */
package net.norvemex.mescomptes.wear.service

import android.os.Looper
import com.google.android.gms.wearable.MessageEvent
import fr.lorveto.wear.common.model.BalanceViewModel
import fr.lorveto.wear.common.model.InboxViewModel
import fr.lorveto.wear.common.model.OperationViewModel
import fr.lorveto.wear.common.model.WearViewModel
import fr.lorveto.wear.common.model.WeatherCondition
import fr.lorveto.wear.common.transformer.DataMapTransformer
import net.norvemex.mescomptes.wear.MesComptesWearApplication
import net.norvemex.mescomptes.wear.WatchWearableShadow
import net.norvemex.mescomptes.wear.offlineinfo.OfflineInfoWearActivity
import net.norvemex.mescomptes.wear.splashscreen.SplashWearActivity
import net.norvemex.mescomptes.wear.tutorial.TutorialWearActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import w1.BalanceInfo
import w1.HomeData
import w1.InboxInfo
import w1.OperationInfo

/**
 * The watch's data layer service registers its message listener when started; the phone's answer
 * to the splash screen's request, a DataMap made by the phone side's own transformer, reaches the
 * splash screen through the router and opens the offline screen with its data; "/message"
 * "tutorial" opens the tutorial.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MesComptesWearApplication::class,
    shadows = [WatchWearableShadow::class],
    instrumentedPackages = ["com.google.android.gms.wearable.Wearable"],
)
class DataLayerListenerServiceWearTest {

    /**
     * A fake event with request id 1 and source "phone-1"; only path and data vary.
     */
    private fun message(path: String, data: ByteArray) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getData() = data
        override fun getSourceNodeId() = "phone-1"
    }

    @Before
    fun setUp() = WatchWearableShadow.reset()

    /**
     * The splash is built before the service is started, and the looper is drained after both,
     * before any phone message is delivered.
     */
    private fun splashAndService(): SplashWearActivity {
        val splash = Robolectric.buildActivity(SplashWearActivity::class.java).setup().get()
        Robolectric.buildService(DataLayerListenerServiceWear::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    private fun fromPhone(path: String, data: ByteArray) {
        // single() fails if the service registered no listener or several; the idle then runs what
        // the listener posted to the main thread.
        WatchWearableShadow.client!!.listeners.single().onMessageReceived(message(path, data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `the phone's data opens the offline screen`() {
        val splash = splashAndService()
        // The expected HomeData below has 2 in its second field where this model has
        // WeatherCondition.CLOUDS, and it lists the inbox values as ("2", true) where this model
        // has (true, "2").
        val data = DataMapTransformer().toDataMap(
            WearViewModel(
                true, WeatherCondition.CLOUDS, BalanceViewModel("600,50 €", "01/12/2026", "-20,00 €", false),
                true, listOf(OperationViewModel("30/11", "-4,20 €")), InboxViewModel(true, "2"),
            )
        ).toByteArray()

        fromPhone("/data", data)

        // Read from the splash's shadow: the offline screen must be started by the splash screen.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(OfflineInfoWearActivity::class.java.name, next.component!!.className)
        assertEquals(
            HomeData(true, 2, BalanceInfo("600,50 €", "01/12/2026", "-20,00 €", false), true,
                listOf(OperationInfo("30/11", "-4,20 €")), InboxInfo("2", true)),
            next.getSerializableExtra("EXTRA_VIEW_MODEL"),
        )
    }

    @Test
    fun `the phone's tutorial message opens the tutorial`() {
        val splash = splashAndService()

        fromPhone("/message", "tutorial".toByteArray())

        assertEquals(TutorialWearActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a second start adds no second listener and destroying the service removes it`() {
        // The same service is started twice, with start ids 1 and 2, and must still hold a single
        // listener.
        val service = Robolectric.buildService(DataLayerListenerServiceWear::class.java).create().startCommand(0, 1)
        service.startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, WatchWearableShadow.client!!.listeners.size)

        // destroy() runs the service's teardown, after which the recorded listener list must be
        // empty.
        service.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, WatchWearableShadow.client!!.listeners.size)
    }
}
