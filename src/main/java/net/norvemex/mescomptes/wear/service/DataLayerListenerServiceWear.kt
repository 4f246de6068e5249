/*
 * Receives messages from the paired phone and turns them into navigation on the watch. A "/data"
 * message carries a serialized map. That map is parsed into a DataMap, rebuilt as a HomeData view
 * model and handed to the router, which opens the offline screen. A "/message" text of "tutorial"
 * or "error" routes to those screens instead. onCreate takes the router from the component that
 * the application installed. onStartCommand registers this service once as a message listener, and
 * onDestroy removes it using the same key.
 */
package net.norvemex.mescomptes.wear.service

import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import b.AppUtils
import fr.lorveto.wear.common.model.WeatherCondition
import c1.ApiClient
import d1.ApiTaskMessage
import d1.ListenerRef
import d1.RegisterTask
import d1.RegistrationPair
import java.io.IOException
import n1.MapProto
import n1.ProtoParseException
import n1.ProtoReader
import r1.KeyValueMap
import s1.RegisterListenerCall
import s1.UnregisterListenerCall
import s1.WearMessageClient
import w1.BalanceInfo
import w1.HomeData
import w1.InboxInfo
import w1.OperationInfo
import w2.MainComponentHolder
import splashrouting.SplashRouter as Router

/**
 * Service de réception des messages venant du téléphone
 */
class DataLayerListenerServiceWear : WearableListenerService(),
        MessageClient.OnMessageReceivedListener {

    lateinit var router: Router
    lateinit var wearableTransformer: AppUtils
    // Set once the listener is registered; onDestroy unregisters it under the same key.
    private var unregisterCall: UnregisterListenerCall? = null

    /**
     * Paths other than "/data" and "/message" are ignored.
     */
    override fun onMessageReceived(event: MessageEvent) {
        if (event.path == "/data") {
            val data = event.data
            val dataMap = try {
                val mapProto = MapProto()
                val length = data.size
                try {
                    val reader = ProtoReader(data, length)
                    mapProto.mergeFrom(reader)
                    // After the merge, a nonzero last tag means parsing stopped at an end-group
                    // tag rather than at the end of the bytes, so the payload is rejected.
                    if (reader.lastTag != 0) {
                        throw ProtoParseException("Protocol message end-group tag did not match expected tag.")
                    }
                } catch (e: ProtoParseException) {
                    throw e
                } catch (e: IOException) {
                    throw RuntimeException("Reading from a byte array threw an IOException (should never happen).", e)
                }
                val assets = ArrayList<Any>()
                val map = DataMap()
                for (entry in mapProto.entries) {
                    // Each proto entry is converted and stored in the DataMap under its key.
                    AppUtils.putProtoEntry(assets, map, entry.key, entry.value)
                }
                map
            } catch (e: ProtoParseException) {
                // Parse errors surface as IllegalArgumentException, so a bad payload throws and no
                // screen is opened.
                throw IllegalArgumentException("Unable to convert data", e)
            }

            val hasBalance = dataMap.getBoolean("balance_availability")
            val hasInbox = dataMap.getBoolean("inbox_messages_availability")
            // Picks the first WeatherCondition whose name equals the sent string, kept as its ordinal
            // + 1; with no match the weather falls back to 0, meaning none.
            val weather = WeatherCondition.values()
                    .firstOrNull { it.name == dataMap.getString("weather") }
                    ?.let { it.ordinal + 1 }
                    ?: 0
            // The balance is built only when its flag is set; otherwise it is null, and the
            // activity passes null on to the inbox/balance page.
            val balance = if (hasBalance) {
                BalanceInfo(dataMap.getString("balance"),
                        dataMap.getString("balanceDate"),
                        dataMap.getString("operationToCome"),
                        dataMap.getBoolean("balance_is_negative"))
            } else null
            val operationsAvailable = dataMap.getBoolean("operations_availability")
            var operationMaps: ArrayList<DataMap>? = null
            val rawOperations = dataMap.get<Any>("operations")
            // A value of the wrong type is reported through typeWarning, and operationMaps stays
            // null.
            if (rawOperations != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    operationMaps = rawOperations as ArrayList<DataMap>
                } catch (e: ClassCastException) {
                    KeyValueMap.typeWarning("operations", rawOperations, "ArrayList<DataMap>", "<null>", e)
                }
            }
            // Each operation map gives a date and an amount string, kept in the order received.
            val operations = operationMaps!!.map {
                OperationInfo(it.getString("operationDate"),
                        it.getString("operationAmount"))
            }
            val inbox = InboxInfo(dataMap.getString("inbox_messages_count"), hasInbox)

            val viewModel = HomeData(hasBalance, weather, balance, operationsAvailable, operations, inbox)
            // The router receives the assembled model and opens the offline screen with it.
            router.openOfflineInfo(viewModel)
        } else if (event.path == "/message") {
            // The payload is decoded as UTF-8; any text other than the two handled values is
            // ignored.
            val text = String(event.data, Charsets.UTF_8)
            if (text == "tutorial") {
                router.showTutorial()
            } else if (text == "error") {
                router.showError()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This relies on the application having set mainComponent to a MainComponentHolder;
        // Application.onCreate runs before any service is created.
        router = (AppUtils.mainComponent as MainComponentHolder).module.routerProvider.get()
        wearableTransformer = AppUtils()
    }

    override fun onDestroy() {
        unregisterCall?.unregister()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Once unregisterCall is set, later start commands skip registration, so the listener is
        // added only once per service instance.
        if (unregisterCall != null) return super.onStartCommand(intent, flags, startId)
        // Register the listener
        val client: ApiClient = WearMessageClient(this, GoogleApi.Settings.DEFAULT_SETTINGS)
        // The filter matches message-received actions with the "wear" scheme from any host.
        val intentFilter = IntentFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED")
        intentFilter.addDataScheme("wear")
        intentFilter.addDataAuthority("*", null)
        val filters = arrayOf(intentFilter)
        val looper = client.looper
        AppUtils.checkNotNull(looper, "Looper must not be null")
        val listenerRef = ListenerRef(looper, this)
        val registerCall = RegisterListenerCall(this, filters, listenerRef)
        // The register and unregister calls share this key, which is what the check below
        // compares.
        val key = listenerRef.key
        val unregisterCall = UnregisterListenerCall(this, key)
        // It is stored before the registration is queued, so onDestroy can unregister even if the
        // registration is still pending.
        this.unregisterCall = unregisterCall
        AppUtils.checkNotNull(key, "Listener has already been released.")
        if (listenerRef.key != key) {
            throw IllegalArgumentException("Listener registration and unregistration methods must be constructed with the same ListenerHolder.")
        }
        val manager = client.manager
        val taskSource = TaskCompletionSource<Void>()
        val registerTask = RegisterTask(RegistrationPair(registerCall, unregisterCall), taskSource)
        val handler = manager.handler
        // Registration runs asynchronously on the manager's handler, and this method returns
        // without waiting on taskSource.
        handler.sendMessage(handler.obtainMessage(ApiClient.Manager.EXECUTE_TASK, ApiTaskMessage(registerTask, manager.counter.get(), client)))
        return super.onStartCommand(intent, flags, startId)
    }
}
