/*
 * The ordinals serve as MasterbotAdapter view types and are mapped back by index, so the order
 * matters.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

enum class MessageType {
    Text,
    QuickReply,
    VerticalButtonsList,
    Rating
}
