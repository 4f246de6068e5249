/*
 * Row view with a title, description, icon and divider, all read once from XML attributes during
 * construction; afterwards only the description can change, through setDescription. The binding is
 * a property initialiser, so it is inflated before the init block writes into it.
 */
package net.norvemex.mescomptes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.norvemex.mescomptes.StyleableAttrs
import net.norvemex.mescomptes.databinding.CardDetailEntryBinding

class CardDetailsEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CardDetailEntryBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.Pager,
            defStyleAttr,
            0
        )

        val titleValue = a.getString(3)
        val descriptionValue = a.getString(0)
        val imageValue = a.getResourceId(1, 0)
        // The divider is shown unless the attribute is explicitly false.
        val showDivider: Boolean = a.getBoolean(4, true)
        val tintColor = a.getResourceId(2, 0)

        a.recycle()

        binding.descriptionTextView.text = descriptionValue
        binding.titleTextView.text = titleValue
        binding.imageView.setImageResource(imageValue)
        binding.dividerView.visibility = if (!showDivider) View.GONE else View.VISIBLE

        // The tint is optional: a zero id means the attribute was absent, and the icon keeps its
        // own colours.
        if (tintColor != 0) {
            binding.imageView.setColorFilter(ContextCompat.getColor(context, tintColor))
        }
    }

    fun setDescription(description: String) {
        binding.descriptionTextView.text = description
    }
}
