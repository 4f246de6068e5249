/*
 * Plays the server side of the SDK's client channel, so tests can drive market data with no
 * network. sendRequest records every request. It then looks up continuous queries by substring of
 * their query text, checking errors before rows, and other requests by type, checking errors
 * before answers; a hit posts its callback to the main looper. Rows become INSERT changes with ids
 * from 1 at revision 0. Like later push updates, they go out through the listeners registered for
 * the continuous response type, so a query only sees its rows once the SDK's controller has
 * registered and the looper is idled.
 */
package com.melretix.service.fenrero

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.fenrero.android.network.clientchannel.ClientChannel
import com.fenrero.android.network.clientchannel.MessageImpl
import com.fenrero.android.network.clientchannel.MessageListener
import com.fenrero.android.network.request.Request
import com.fenrero.android.network.request.RequestError
import com.fenrero.android.streamdata.internal.ContinuousQueryControllerImpl
import com.fenrero.android.streamdata.internal.ContinuousResponse
import com.fenrero.android.streamdata.internal.PackagedContinuousQuery
import com.fenrero.android.streamdata.internal.operation.ChangeSetImpl
import com.fenrero.android.streamdata.internal.operation.Modification
import com.fenrero.android.streamdata.internal.operation.ModificationImpl
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.google.common.collect.BiMap

/**
 * The market data server's end of the channel, for tests: each continuous query whose text contains
 * a key of [rows] is answered with those rows, a key of [queryErrors] with a failed start; each
 * request whose type is a key of [answers] gets that content back, one of [requestErrors] fails.
 * Anything else stays unanswered, as a silent server. Answers arrive later on the main looper, as
 * from the network (idle the looper to receive them).
 */
class FakeMarketDataChannel : ClientChannel {
    /**
     * Keys match as substrings of the query text; when several match, the first in insertion order
     * wins, since mutableMapOf keeps that order.
     */
    val rows = mutableMapOf<String, List<Map<String, Any?>>>()
    /**
     * Checked before rows, so a query matching both fails.
     */
    val queryErrors = mutableMapOf<String, String>()
    /**
     * Cast unchecked to the request's response type, so a value of the wrong type fails only where
     * the SDK reads it.
     */
    val answers = mutableMapOf<String, Any>()
    val requestErrors = mutableSetOf<String>()
    val queries = mutableListOf<PackagedContinuousQuery>()
    val requests = mutableListOf<Request<*, *>>()
    /**
     * Listeners by message type; a listener registered twice is called twice per message.
     */
    private val processors = mutableMapOf<String, MutableList<MessageListener<Any>>>()
    private var connected = false

    /** Puts this channel where the SDK's market data controller keeps the one it opened. */
    fun install(context: Context): FakeMarketDataChannel {
        FenreroV3Controller.destroy()
        ApplicationContextHolder.getInstance().setContext(context)
        // Set after destroy and the context, so this channel is the one the controller holds when
        // the test begins.
        FenreroV3Controller.clientChannel = this
        return this
    }

    /** Pushes a change of one row to a running query, as the server does when a quote moves. */
    fun push(query: PackagedContinuousQuery, revision: Int, id: Int, changes: Map<String, Any?>) {
        // The query's identifier must already be set, or the !! throws; the revision is the
        // test's, such as 1 after the initial rows at 0.
        deliver(query.identifier!!, revision, listOf(ModificationImpl(Modification.ModificationType.UPDATE.ordinal, id, changes)))
    }

    private fun deliver(identifier: Int, revision: Int, modifications: List<Modification>) {
        val message = MessageImpl<Any>(ContinuousQueryControllerImpl.RESPONSE_TYPE,
            ContinuousResponse(identifier, "bucket", ChangeSetImpl(revision, modifications)))
        // toList copies the listeners when the message is handled, so one may unregister while it
        // runs; with none registered the message is dropped.
        later { processors[ContinuousQueryControllerImpl.RESPONSE_TYPE]?.toList()?.forEach { it.messageReceived(message) } }
    }

    private fun later(answer: () -> Unit) {
        // Posted runnables run in order and only when the test idles the main looper, so a query's
        // success callback comes before its rows.
        Handler(Looper.getMainLooper()).post(answer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <Q, R> sendRequest(aRequest: Request<Q, R>, aCallback: Request.Callback<Q, R>, aTimeout: Long): Int {
        requests += aRequest
        val content = aRequest.content
        if (content is PackagedContinuousQuery) {
            queries += content
            val text = content.queryString
            queryErrors.entries.firstOrNull { text.contains(it.key) }?.let {
                // The return inside let leaves sendRequest, so no rows follow a failed start.
                later { aCallback.requestDidFailWithError(aRequest, RequestError(0, 500, it.value)) }; return 0
            }
            // No matching key: the request is recorded but gets no callback at all.
            val answer = rows.entries.firstOrNull { text.contains(it.key) }?.value ?: return 0
            later { aCallback.requestDidSucceed(aRequest) }
            // Two rows become INSERT modifications with ids 1 and 2, sent in one change set at
            // revision 0.
            deliver(content.identifier!!, 0, answer.mapIndexed { i, row ->
                ModificationImpl(Modification.ModificationType.INSERT.ordinal, i + 1, row)
            })
        } else if (aRequest.type in requestErrors) {
            later { aCallback.requestDidFailWithError(aRequest, RequestError(0, 500, "refused")) }
        } else if (aRequest.type in answers) {
            aRequest.setResponseContent(answers[aRequest.type] as R)
            later { aCallback.requestDidSucceed(aRequest) }
        }
        // Every request gets id 0, and cancelRequest ignores it.
        return 0
    }

    /**
     * The overloads drop the timeout, delivery mode and time to live.
     */
    override fun <Q, R> sendRequest(aRequest: Request<Q, R>, aCallback: Request.Callback<Q, R>): Int =
        sendRequest(aRequest, aCallback, 0L)

    override fun <Q, R> sendRequest(aRequest: Request<Q, R>, aCallback: Request.Callback<Q, R>, aTimeout: Long,
                                    aDeliveryMode: ClientChannel.DeliveryMode, aTimeToLive: Long): Int =
        sendRequest(aRequest, aCallback, aTimeout)

    @Suppress("UNCHECKED_CAST")
    override fun registerMessageProcessor(aMessageType: String, aMessageProcessor: MessageListener<out Any>) {
        processors.getOrPut(aMessageType) { mutableListOf() } += aMessageProcessor as MessageListener<Any>
    }

    override fun unregisterMessageProcessor(aMessageType: String, aMessageProcessorToUnregister: MessageListener<out Any>) {
        processors[aMessageType]?.remove(aMessageProcessorToUnregister)
    }

    override fun unregisterForAllMessageTypesMessageProcessor(aMessageProcessorToUnregister: MessageListener<*>) {
        processors.values.forEach { it.remove(aMessageProcessorToUnregister) }
    }

    override fun connect() { connected = true }
    override fun disconnect() { connected = false }
    override fun isConnected() = connected
    override fun getServerUrl() = "fake://md"
    override fun setAutoReconnect(aIsAutoReconnect: Boolean) {}
    /**
     * Messages sent by the SDK are dropped without being recorded.
     */
    override fun sendMessage(aMessage: com.fenrero.android.network.clientchannel.Message<*>, aDeliveryMode: ClientChannel.DeliveryMode, aTimeToLive: Long) {}
    override fun sendMessage(aMessage: com.fenrero.android.network.clientchannel.Message<*>) {}
    override fun <T> sendMessage(aMessageType: String, aMessageContent: T, aMessageGuaranteedDelivery: ClientChannel.DeliveryMode, aMessageTimeToLive: Long) {}
    override fun <T> sendMessage(aMessageType: String, aMessageContent: T) {}
    override fun cancelRequest(aRequestId: Int) {}
    override fun addUserInfos(aUserInfos: MutableMap<String, String>) {}
    override fun getUserInfos(): MutableMap<String, String> = mutableMapOf()
    override fun addSerializables(aClasses: BiMap<String, Class<*>>) {}
}
