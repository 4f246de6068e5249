/*
 * Round-trips STOMP frames through StompFrameCodec and pins down how it parses edge cases: input
 * with no structure, headers containing extra colons, and a body with or without trailing
 * newlines.
 */
package fr.lorveto.websockets

import fr.lorveto.websockets.dto.StompHeader
import fr.lorveto.websockets.dto.StompMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class StompFrameCodecTest {

    private val codec = StompFrameCodec()

    @Test
    fun `a frame written by the codec reads back as the same message`() {
        val message = StompMessage("SEND", listOf(StompHeader("destination", "/app/chat"), StompHeader("id", "7")), """{"text":"bonjour"}""")

        // With legacyWhitespace true, the body is followed by two newlines and then the NUL
        // terminator, and parse strips them again.
        val frame = codec.serialize(message, legacyWhitespace = true)

        assertEquals("SEND\ndestination:/app/chat\nid:7\n\n{\"text\":\"bonjour\"}\n\n\u0000", frame)
        assertEquals(message, codec.parse(frame))
    }

    @Test
    fun `empty frames are unknown and headers with several colons are dropped`() {
        // Input without lines or a header block gives the command "UNKNOWN", null headers, and the
        // raw input as the body.
        assertEquals(StompMessage("UNKNOWN", null, " "), codec.parse(" "))

        val parsed = codec.parse("MESSAGE\nlink:http://x\nsubscription:1\n\nok\n\n\u0000")
        assertEquals(listOf(StompHeader("subscription", "1")), parsed.headers)
        assertEquals("ok", parsed.body)
    }

    @Test
    fun `a body followed directly by the terminator is read without it`() {
        val parsed = codec.parse("MESSAGE\nsubscription:1\n\n{\"text\":\"ok\"}\u0000")
        assertEquals(listOf(StompHeader("subscription", "1")), parsed.headers)
        assertEquals("{\"text\":\"ok\"}", parsed.body)
    }
}
