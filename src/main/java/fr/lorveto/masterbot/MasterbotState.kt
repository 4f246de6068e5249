/*
 * Mutable session state for the bot's websocket connection, shared by whichever code gets it from
 * MasterbotStateFactory. The lateinit URLs and intent throw if read before they are assigned. The
 * lists gather subscriptions, received payloads and deferred actions.
 */
package fr.lorveto.masterbot

import fr.lorveto.masterbot.payload.MasterbotPayloadMessage
import io.reactivex.disposables.Disposable

class MasterbotState {
  lateinit var websocketUrl: String
  lateinit var websocketWatchUrl: String
  lateinit var websocketHeaderSelector: String
  lateinit var websocketPublishUrl: String
  lateinit var conversationStartIntent: String

  var connectionSubscription: Disposable? = null
  val subscriptions = mutableListOf<Disposable>()
  val payloadMessages = mutableListOf<MasterbotPayloadMessage>()
  var isConnected = false
  val pendingActions = mutableListOf<() -> Unit>()
}
