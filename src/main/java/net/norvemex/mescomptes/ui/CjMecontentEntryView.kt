/*
 * Inflates the content-entry layout into this frame and copies two string attributes, at indices 1
 * and 0, into its label and description text views during construction. No method updates them
 * later.
 */
package net.norvemex.mescomptes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.norvemex.mescomptes.StyleableAttrs
import net.norvemex.mescomptes.databinding.ViewCjmeContentEntryBinding

/**
 * Reusable view to represent a content item entry
 */
class CjMecontentEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val binding =
            ViewCjmeContentEntryBinding.inflate(LayoutInflater.from(context), this, true)

        with(
            context.obtainStyledAttributes(attrs, StyleableAttrs.Tab, defStyleAttr, 0),
        ) {
            val labelTextView = getString(1)
            val descriptionTextView =
                getString(0)

            // Both strings are read before the typed array is recycled. A missing attribute yields
            // null, which the text view shows as empty text.
            recycle()

            binding.labelTextView.text = labelTextView
            binding.descriptionTextView.text = descriptionTextView
        }
    }
}
