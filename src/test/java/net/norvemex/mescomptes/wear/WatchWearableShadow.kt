/*
 * Shadows Wearable's static getMessageClient and getNodeClient, so code under test gets a
 * RecordingMessageClient and a PhoneNodeClient. Shared state lives in the companion: one message
 * client, reused by every caller until reset(), and the phones list the node client returns. Each
 * test calls reset() first, so sent messages, listeners and phones don't carry over between tests.
 */
package net.norvemex.mescomptes.wear

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageOptions
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.Wearable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The data layer tests of the watch and of the phone: Play services' data layer is the one part
 * faked. The message client records what is sent and the listeners registered; the node client
 * answers the connected phones ([phones], one by default).
 */
@Implements(Wearable::class)
class WatchWearableShadow {

    /**
     * One sendMessage call; text decodes data as UTF-8, so an empty payload reads as "".
     */
    class Sent(val nodeId: String, val path: String, val data: ByteArray) {
        val text get() = String(data, Charsets.UTF_8)
    }

    class RecordingMessageClient(context: Context) : MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        val sent = mutableListOf<Sent>()
        val listeners = mutableListOf<OnMessageReceivedListener>()
        /**
         * Stores a null payload as an empty array, and returns a finished task whose result is the
         * count sent so far, 1 for the first message.
         */
        override fun sendMessage(nodeId: String, path: String, data: ByteArray?): Task<Int> {
            sent += Sent(nodeId, path, data ?: ByteArray(0))
            return Tasks.forResult(sent.size)
        }
        /**
         * The options overload forwards to the plain one, so both kinds of call are recorded
         * alike.
         */
        override fun sendMessage(nodeId: String, path: String, data: ByteArray?, options: MessageOptions): Task<Int> =
            sendMessage(nodeId, path, data)
        override fun addListener(listener: OnMessageReceivedListener): Task<Void> {
            listeners += listener
            return Tasks.forResult(null)
        }
        /**
         * The URI and filter type are dropped; the listener is recorded as by the plain overload.
         */
        override fun addListener(listener: OnMessageReceivedListener, uri: Uri, filterType: Int): Task<Void> = addListener(listener)
        /**
         * The result is true only if the listener was in the list.
         */
        override fun removeListener(listener: OnMessageReceivedListener): Task<Boolean> = Tasks.forResult(listeners.remove(listener))
    }

    class Phone(private val id: String) : Node {
        override fun getId() = id
        override fun getDisplayName() = "Phone"
        override fun isNearby() = true
    }

    class PhoneNodeClient(context: Context) : NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        /**
         * The local node is "watch-1", while the connected phones default to "phone-1".
         */
        override fun getLocalNode(): Task<Node> = Tasks.forResult(Phone("watch-1"))
        /**
         * Reads phones at each call, so a test must change phones before the code under test asks;
         * an empty list means no phone.
         */
        override fun getConnectedNodes(): Task<List<Node>> = Tasks.forResult(phones)
        override fun getCompanionPackageForNode(nodeId: String): Task<String> = Tasks.forResult("net.norvemex.mescomptes")
    }

    companion object {
        /**
         * Null until getMessageClient is first called, so client!! in a test fails if nothing has
         * asked for a message client yet.
         */
        var client: RecordingMessageClient? = null
        var phones: List<Node> = listOf(Phone("phone-1"))

        /**
         * Gives an empty list, not an error, while no client exists.
         */
        val sent get() = client?.sent.orEmpty()

        fun reset() {
            client = null
            phones = listOf(Phone("phone-1"))
        }

        @JvmStatic
        @Implementation
        fun getMessageClient(context: Context): MessageClient = client ?: RecordingMessageClient(context).also { client = it }

        @JvmStatic
        @Implementation
        fun getNodeClient(context: Context): NodeClient = PhoneNodeClient(context)
    }
}
