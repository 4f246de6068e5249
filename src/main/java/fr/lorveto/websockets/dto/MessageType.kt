/*
 * Fixed wire strings for the type field of JSON bodies, each equal to its constant name.
 */
package fr.lorveto.websockets.dto

enum class MessageType(val value: String) {
    TEXT("TEXT"),
    QUICK_REPLY("QUICK_REPLY")
}
