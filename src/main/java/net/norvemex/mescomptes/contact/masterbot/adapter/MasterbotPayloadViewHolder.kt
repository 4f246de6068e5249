/*
 * Base RecyclerView holder for chat bubbles: subclasses call bind first, which stores the
 * callback, mirrors user bubbles and sets the accessibility label, and then call the protected
 * helpers. The helpers reach views only through getImageView, getTextView and getExtraViews, which
 * subclasses override with views from their own layout. When these return null, the helper does
 * nothing. bindImage shows or hides the avatar, while bindTextColor and bindTextStyle colour and
 * tint the text view.
 */
package net.norvemex.mescomptes.contact.masterbot.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.helpers.ThemeAttributes
import fr.lorveto.masterbot.payload.ChatBubble
import fr.lorveto.masterbot.payload.MasterbotPayloadParticipantType
import net.norvemex.mescomptes.R

abstract class MasterbotPayloadViewHolder<in T : ChatBubble>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var textView: TextView? = null
    private var imageView: ImageView? = null
    /**
     * Set on every bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewHolderCallback: MasterbotCallback

    private val extraViews: List<View> = listOf()

    /*
     * binding
     */

    @CallSuper
    open fun bind(payloadMessage: T, callback: MasterbotCallback) {
        viewHolderCallback = callback
        // User messages are mirrored to the opposite side; the content views are flipped back
        val rotationY = if (payloadMessage.participantType == MasterbotPayloadParticipantType.USER) 180f else 0f
        // Setting 0f explicitly matters because holders are recycled: a view flipped for a user
        // bubble would otherwise stay mirrored when reused for a bot bubble.
        itemView.rotationY = rotationY
        getExtraViews().forEach {
            it.rotationY = rotationY
        }
        itemView.contentDescription = payloadMessage.label
    }

    /**
     * Views returned here get the same rotation as itemView; the base returns an empty list, so
     * nothing inside is flipped back.
     */
    protected open fun getExtraViews(): List<View> {
        return extraViews
    }

    /*
     * image
     */

    open fun getImageView(): ImageView? {
        return imageView
    }

    protected fun bindImage(payloadMessage: T) {
        if (payloadMessage.shouldShowParticipantImage) {
            getImageView()?.visibility = View.VISIBLE
            getImageView()?.setBackgroundResource(payloadMessage.avatarBackgroundResId)
            if (payloadMessage.avatar != null) {
                Picasso.get().load(payloadMessage.avatar!!)
                    .placeholder(payloadMessage.avatarPlaceholder)
                    .transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
                    .into(getImageView())
            } else if (payloadMessage.avatarPlaceholder != 0) {
                getImageView()?.setImageResource(payloadMessage.avatarPlaceholder)
            }
        } else {
            // INVISIBLE rather than GONE keeps the avatar's layout space, so the bubble does not
            // shift sideways.
            getImageView()?.visibility = View.INVISIBLE
        }
    }

    /*
    * text
    */

    open fun getTextView(): TextView? {
        return textView
    }

    protected fun bindTextColor(payloadMessage: T) =
        getTextView()?.let {
            it.setTextColor(ContextCompat.getColor(itemView.context, payloadMessage.textColorResId))
        }

    fun bindTextStyle(payloadMessage: T): TextView? {
        getTextView()?.let { textView ->
            textView.setBackgroundResource(payloadMessage.backgroundResId)
            ViewCompat.setBackgroundTintList(
                textView,
                ColorStateList.valueOf(
                    if (payloadMessage.backgroundColorResId == R.attr.colorAccent) {
                        ThemeAttributes.getAttributeData(itemView.context, payloadMessage.backgroundColorResId)
                    } else {
                        ContextCompat.getColor(itemView.context, payloadMessage.backgroundColorResId)
                    }
                )
            )

            return textView
        }
        return null
    }

    companion object
}
