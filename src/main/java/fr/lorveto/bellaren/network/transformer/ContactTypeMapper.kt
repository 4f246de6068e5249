/*
 * Maps a free-text message family to a MessageType, matching case-insensitively.
 */
package fr.lorveto.bellaren.network.transformer

import fr.lorveto.core.entity.contact.MessageType
import java.util.Locale

class ContactTypeMapper {

    fun toContactType(famille: String?): MessageType {
        return when (famille?.uppercase(Locale.ROOT)) {
            // A missing family counts as ACCOUNT, and any unmatched value, such as "promo", gives
            // UNKNOWN.
            null, "COMPTE" -> MessageType.ACCOUNT
            "SHOPPING_DEALS" -> MessageType.OFFERS
            "CONSEILLER" -> MessageType.ADVISOR
            "NOTIFICATIONS PUSHS" -> MessageType.NOTIFICATION
            else -> MessageType.UNKNOWN
        }
    }

    companion object
}
