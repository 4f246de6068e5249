package fr.lorveto.websockets.provider

/**
 * Where the STOMP client opens its web socket.
 */
data class StompConnectionConfig(val url: String)
