/*
 * Converts between StompMessage objects and STOMP text frames. serialize writes the command line,
 * one key:value line per header, a blank line, the optional body and then terminateMessageSymbol.
 * parse reverses this by splitting on newlines: line one is the command, headers run up to the
 * first blank line, and everything after that blank line is the body.
 */
package fr.lorveto.websockets

import fr.lorveto.websockets.dto.StompHeader
import fr.lorveto.websockets.dto.StompMessage

class StompFrameCodec(val terminateMessageSymbol: String = "\u0000") {

    companion object

    fun serialize(stompMessage: StompMessage, legacyWhitespace: Boolean): String = buildString {
        append(stompMessage.command)
        append("\n")
        stompMessage.headers?.forEach { header ->
            append(header.key)
            append(':')
            append(header.value)
            append("\n")
        }
        append("\n")
        if (stompMessage.body != null) {
            append(stompMessage.body)
            if (legacyWhitespace) {
                append("\n\n")
            }
        }
        append(terminateMessageSymbol)
    }

    fun parse(data: String?): StompMessage {
        // Null or blank input becomes an UNKNOWN command with no headers, keeping the input as the
        // body.
        if (data == null || data.isBlank()) return StompMessage(command = "UNKNOWN", headers = null, body = data)

        val lines = data.split("\n")

        val command = lines[0]
        val headers = lines.parseHeaders()
        val body = lines
            .dropWhile { line -> line.isNotBlank() } // Remove command and headers
            .drop(1) // Remove Blank
            .dropLastWhile { it.isBlank() || it == terminateMessageSymbol } // Remove terminator
            .joinToString(separator = "\n")
            .removeSuffix(terminateMessageSymbol)

        return StompMessage(command, headers, body)
    }

    internal fun List<String>.parseHeaders(): List<StompHeader> = this
        .drop(1) // Command
        .takeWhile { it.isNotBlank() }
        .filter { it.count { it == ':' } == 1 }
        .map { it.split(':') }
        .map { (key, value) -> StompHeader(key, value) }
}
