package net.norvemex.mescomptes.contact.masterbot.adapter

import fr.lorveto.masterbot.payload.QuickReplyOption2

/**
 * User actions reported back with the adapter position of the message.
 */
interface MasterbotCallback {
    fun onQuickReplySelected(position: Int, quickReplyOption: QuickReplyOption2)
    fun onRatingChanged(position: Int, rating: Int)
}
