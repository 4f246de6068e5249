/*
 * Shows a rating bubble as a RatingBar whose value, star count and read-only state come from the
 * payload. User changes are passed on to the callback along with the row position.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import fr.lorveto.masterbot.payload.ChatBubble
import net.norvemex.mescomptes.databinding.MasterbotRatingViewHolderBinding

class RatingViewHolder(private val binding: MasterbotRatingViewHolderBinding) : MasterbotPayloadViewHolder<ChatBubble.Rating>(binding.root) {

    companion object {

        fun create(parent: ViewGroup): RatingViewHolder {
            val binding =
                MasterbotRatingViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RatingViewHolder(binding)
        }
    }

    override fun bind(payloadMessage: ChatBubble.Rating, callback: MasterbotCallback) {
        super.bind(payloadMessage, callback)
        binding.ratingBar.rating = payloadMessage.rating.toFloat()
        binding.ratingBar.setIsIndicator(payloadMessage.isChecked)
        // One star for each value in the inclusive range: from 1 to 5 gives 5 stars.
        binding.ratingBar.numStars = payloadMessage.to - payloadMessage.from + 1
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            onRatingChange(callback, ratingBar, rating, fromUser)
        }
    }

    private fun onRatingChange(
        callback: MasterbotCallback,
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        // Changes made in code come in with fromUser false and are dropped, such as setting the
        // rating during bind while a recycled holder's old listener is still attached. User values
        // are truncated, so 3.5 becomes 3.
        if(fromUser) {
            callback.onRatingChanged(layoutPosition, rating.toInt())
        }
    }
}
