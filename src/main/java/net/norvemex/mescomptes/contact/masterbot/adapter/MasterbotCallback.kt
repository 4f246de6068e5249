/*
 * Reports user actions on chat bubbles, each with the adapter position: either a chosen
 * quick-reply option or a whole-number rating.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import fr.lorveto.masterbot.payload.QuickReplyOptionViewModel

interface MasterbotCallback {
    fun onQuickReplySelected(position: Int, quickReplyOption: QuickReplyOptionViewModel)
    fun onRatingChanged(position: Int, rating: Int)
}
