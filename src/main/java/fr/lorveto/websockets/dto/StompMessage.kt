package fr.lorveto.websockets.dto

/**
 * One STOMP frame: its command (CONNECT, SEND, MESSAGE...), its headers and its body.
 */
data class StompMessage(
    val command: String,
    val headers: List<StompHeader>?,
    val body: String?
)
