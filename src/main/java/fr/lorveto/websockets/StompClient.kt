/*
 * Keeps one STOMP session on an OkHttp web socket and fans its incoming frames out to per-topic
 * streams. Once config is set, connect() opens the socket, whose listener sends CONNECT, replays
 * the registered subscriptions and pushes each parsed frame into the frames processor. The
 * Flowables from subscribeTopic filter that processor by subscription id. The subscriptions map,
 * under its own lock, is the shared state: collection adds an entry, cancellation or termination
 * removes it, and each newly opened socket replays it.
 */
package fr.lorveto.websockets

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.websockets.dto.JsonStompBody
import fr.lorveto.websockets.dto.StompHeader
import fr.lorveto.websockets.dto.StompMessage
import fr.lorveto.websockets.provider.StompConnectionConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * STOMP 1.2 client over an OkHttp web socket: connect() opens the socket to [config] and sends the
 * CONNECT frame, subscribeTopic() streams the MESSAGE frames of one destination, sendMessage()
 * sends a JSON body with a SEND frame and disconnect() sends DISCONNECT and closes the socket.
 * Frames are written and read by [StompFrameCodec].
 */
class StompClient(private val objectMapper: ObjectMapper) {

    /**
     * While this is null, connect() returns at once without opening a socket.
     */
    var config: StompConnectionConfig? = null
    // milliseconds
    var connectTimeout: Int = 0
    /**
     * Milliseconds, used as the OkHttp ping interval; 0 turns pings off, just as 0 for
     * connectTimeout means no connect timeout.
     */
    var heartbeatTimeout: Int = 0

    private val codec = StompFrameCodec()
    private var frames = PublishProcessor.create<StompMessage>()
    private var webSocket: WebSocket? = null
    /**
     * Insertion-ordered, so a new socket replays its SUBSCRIBE frames in the order the topics were
     * first collected.
     */
    private val subscriptions = LinkedHashMap<String, List<StompHeader>>()
    /**
     * Set true in resubscribe after CONNECT. The subscribe and cancel paths read it to choose
     * between sending now and leaving SUBSCRIBE to the next replay.
     */
    @Volatile
    private var connected = false

    fun connect() {
        val url = config?.url ?: return
        connected = false
        val client = OkHttpClient.Builder()
            .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .pingInterval(heartbeatTimeout.toLong(), TimeUnit.MILLISECONDS)
            .build()
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // STOMP heart-beats are declared off here; liveness rests on the socket pings set
                // up in connect().
                send(webSocket, "CONNECT", listOf(
                    StompHeader("accept-version", "1.1,1.2"),
                    StompHeader("heart-beat", "0,0")
                ), null)
                resubscribe(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.onNext(codec.parse(text))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                dropSocket(webSocket)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                dropSocket(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                dropSocket(webSocket)
            }
        })
    }

    /**
     * Nothing is sent until the Completable is subscribed; when there is no socket yet, it fails
     * with IllegalStateException.
     */
    fun sendMessage(destination: String, body: JsonStompBody): Completable = Completable.fromAction {
        val socket = webSocket ?: throw IllegalStateException("not connected")
        send(socket, "SEND", listOf(
            StompHeader("destination", destination),
            StompHeader("content-type", "application/json")
        ), objectMapper.writeValueAsString(body))
    }

    /**
     * Subscribes to [destination] on first collection and unsubscribes when the collection ends.
     */
    fun subscribeTopic(destination: String, headers: List<StompHeader>): Flowable<StompMessage> {
        // Made once per call, so all collectors of the same returned Flowable share this id and
        // its single map entry.
        val id = UUID.randomUUID().toString()
        // frames is read at call time. Once dropSocket completes that processor, only a new
        // subscribeTopic call will receive later frames.
        return frames
            .filter { frame ->
                frame.command == "MESSAGE" &&
                    frame.headers.orEmpty().any { it.key == "subscription" && it.value == id }
            }
            .doOnSubscribe {
                synchronized(subscriptions) {
                    val subscribeHeaders = listOf(StompHeader("id", id), StompHeader("destination", destination)) + headers
                    subscriptions[id] = subscribeHeaders
                    if (connected) webSocket?.let { socket -> send(socket, "SUBSCRIBE", subscribeHeaders, null) }
                }
            }
            .doOnCancel {
                synchronized(subscriptions) {
                    // UNSUBSCRIBE goes out only if the entry was still registered and connected is
                    // true. A stream that terminated is removed without one.
                    if (subscriptions.remove(id) != null && connected) {
                        webSocket?.let { socket -> send(socket, "UNSUBSCRIBE", listOf(StompHeader("id", id)), null) }
                    }
                }
            }
            .doOnTerminate { synchronized(subscriptions) { subscriptions.remove(id) } }
    }

    fun disconnect(): Completable = Completable.fromAction {
        webSocket?.let { socket ->
            send(socket, "DISCONNECT", emptyList(), null)
            socket.close(1000, null)
        }
        webSocket = null
    }

    private fun send(socket: WebSocket, command: String, headers: List<StompHeader>, body: String?) {
        socket.send(codec.serialize(StompMessage(command, headers, body), false))
    }

    private fun resubscribe(socket: WebSocket) {
        synchronized(subscriptions) {
            if (webSocket !== socket) return
            connected = true
            subscriptions.values.forEach { send(socket, "SUBSCRIBE", it, null) }
        }
    }

    // Subscribers are completed, not failed, and the socket is kept so that a later send is not
    // refused: the topic subscriber (MasterbotInteractor.subscribeToTopic) and the sends have no
    // error handler.
    private fun dropSocket(socket: WebSocket) {
        synchronized(subscriptions) {
            // Callbacks from a socket that connect() has since replaced leave the current session
            // untouched.
            if (webSocket !== socket) return
            connected = false
        }
        val ended = frames
        frames = PublishProcessor.create()
        ended.onComplete()
    }
}
