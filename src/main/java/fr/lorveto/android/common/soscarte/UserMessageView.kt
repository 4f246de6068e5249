/*
 * Shows one user chat message: text with a leading indicator drawable, plus a round avatar loaded
 * by Picasso. Kotlin runs property initializers and init blocks in declaration order. So
 * accentColor is resolved first, and binding is assigned only in the init block at the end. Every
 * method here reads binding, so call them only after construction. bindMessage is the usual entry
 * point: it sets the text, loads the avatar, forces black text and tints the indicator with
 * accentColor.
 */
package fr.lorveto.android.common.soscarte

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.ColorRes
import fr.lorveto.android.common.databinding.RelativeTextBinding
import java.io.File

class UserMessageView(context: Context?) : ChatMessageView(context) {
    private val binding: RelativeTextBinding
    /**
     * Resolved once per view; it tints the indicator in bindMessage and the text background in
     * setMessage(String).
     */
    private val accentColor: Int = ContextCompat.getColor(getContext(), ColorRes.message_accent)

    fun bindMessage(
        message: SpannableString,
        imageFile: File?,
        @DrawableRes resId: Int
    ) {
        // This is the private SpannableString overload, so bindMessage does not apply the
        // background tint that setMessage(String) adds.
        setMessage(message)
        loadImage(imageFile, resId)

        binding.text.setTextColor(
            ContextCompat.getColor(
                context,
                android.R.color.black
            )
        )
        binding.text.setCompoundDrawablesWithIntrinsicBounds(
            AccountTitleStrings.message_indicator,
            0,
            0,
            0
        )
        // Index 0 is the start drawable set just above, so this tint must come after
        // setCompoundDrawablesWithIntrinsicBounds; before it that slot holds nothing to tint.
        DrawableCompat.setTint(binding.text.compoundDrawables[0], accentColor)
    }

    fun loadImage(
        imageFile: File?,
        @DrawableRes resId: Int
    ) {
        // A non-null file is loaded from disk and cropped to a circle; with null, the avatar falls
        // back to the resId drawable.
        if (imageFile != null) {
            Picasso.get().load(imageFile).transform(
                jp.wasabeef.picasso.transformations.CropCircleTransformation()
            ).into(binding.icon)
        } else {
            val placeholder = ResourcesCompat.getDrawable(
                context.resources,
                resId,
                null
            )
            // If getDrawable returns null, no load starts and the icon keeps whatever it showed
            // before.
            placeholder?.let {
                // The same resource is both the placeholder and the image Picasso loads and
                // circle-crops.
                Picasso.get().load(resId).placeholder(
                    it
                ).transform(jp.wasabeef.picasso.transformations.CropCircleTransformation()).into(binding.icon)
            }
        }
    }

    /**
     * Public overload for plain text. Unlike bindMessage, it also tints the text's background with
     * accentColor.
     */
    fun setMessage(message: String) {
        setMessage(SpannableString(message))
        ViewCompat.setBackgroundTintList(
            binding.text,
            ColorStateList.valueOf(accentColor)
        )
    }

    private fun setMessage(message: SpannableString) {
        binding.text.text = message
    }

    fun setBlocked(blocked: Boolean) {
        // Only this layout's own enabled flag changes; LinearLayout.setEnabled does not reach its
        // children.
        setEnabled(!blocked)
    }

    override val type: MessageType
        get() = (MessageType.USER)

    init {
        val inflater = LayoutInflater.from(
            getContext()
        )
        binding = RelativeTextBinding.inflate(inflater, this, true)
    }
}
