package net.norvemex.mescomptes.wear

import android.os.Looper
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent
import fr.lorveto.shared.entity.offline.OfflineAccountInfos
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import java.math.BigDecimal
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.threeten.bp.LocalDate

/**
 * The phone side of the watch app: the data layer service, built as Play services starts it, answers
 * a watch's "/request" message with the enrolled user's offline balance (as a DataMap sent back to
 * that watch on "/data"), or tells the watch to show its tutorial when no user is enrolled.
 * Play services' message client is the one part faked: it records what the service sends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = ScreenHostApplication::class,
    shadows = [WatchWearableShadow::class],
    instrumentedPackages = ["com.google.android.gms.wearable.Wearable"],
)
class DataLayerListenerServicePhoneTest {

    private fun message(path: String, data: ByteArray = ByteArray(0)) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getData() = data
        override fun getSourceNodeId() = "watch-1"
    }

    private val sent get() = WatchWearableShadow.client!!.sent

    @Before
    fun setUp() {
        WatchWearableShadow.reset()
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
        // The endpoints that the splash screen's versioning leaves: the service then injects at once.
        AppComponentHolder.component.getEndpointResolver().endpoints =
            mapOf(ServiceEndpoint.ACCOUNT_LIST_NEW to VersioningUrl("/udc-wspl/rest/getlstcpt"))
        // The watch's load runs on the calling thread; its result still comes back on the main looper.
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
    }

    @After
    fun tearDown() {
        ShadowPausedAsyncTask.reset()
        WatchWearableShadow.reset()
    }

    private fun startedService() =
        Robolectric.buildService(DataLayerListenerServicePhone::class.java).create().startCommand(0, 1).get()

    @Test
    fun `a watch's request is answered with the enrolled user's balance, sent back to that watch`() {
        val balance = OfflineAccountInfos(
            BigDecimal("600.5"), LocalDate.of(2026, 12, 1), BigDecimal("-20"), BigDecimal("580.5"),
            listOf(OfflineOperation(LocalDate.of(2026, 11, 30), "CB BOULANGERIE", "Alimentation", BigDecimal("-4.2"))),
            OfflineBalanceThresholds(BigDecimal("100"), BigDecimal("500")),
        )
        AppComponentHolder.getComponent().getUserRepository().saveUser(
            User(
                "42", "M. Jean Dupont", null, ProfileType.PART,
                offlineTokenConfiguration = OfflineTokenConfiguration(OfflineToken.OfflineTokenV1("token"), isBalancePreviewActivated = true),
                lastBalanceInfo = balance,
            )
        )
        val service = startedService()

        service.onMessageReceived(message("/request"))
        shadowOf(Looper.getMainLooper()).idle()

        val reply = sent.single()
        assertEquals("watch-1", reply.nodeId)
        assertEquals("/data", reply.path)
        val map = DataMap.fromByteArray(reply.data)
        assertEquals(true, map.getBoolean("balance_availability"))
        assertEquals("600,50 €", map.getString("balance"))
        assertEquals(true, map.getBoolean("balance_is_negative"))
        assertEquals("-20,00 €", map.getString("operationToCome"))
        assertEquals(true, map.getBoolean("operations_availability"))
        assertEquals("-4,20 €", map.getDataMapArrayList("operations")!!.single().getString("operationAmount"))
    }

    @Test
    fun `with no enrolled user the watch is told to show its tutorial`() {
        val service = startedService()

        service.onMessageReceived(message("/request"))
        shadowOf(Looper.getMainLooper()).idle()

        val reply = sent.single()
        assertEquals("watch-1", reply.nodeId)
        assertEquals("/message", reply.path)
        assertEquals("tutorial", String(reply.data))
    }
}
