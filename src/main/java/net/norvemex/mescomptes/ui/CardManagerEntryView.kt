/*
 * Inflates the hub entry layout into this frame, then fills its title and description from the
 * view's XML attributes at indices 1 and 0, once, during construction.
 */
package net.norvemex.mescomptes.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.norvemex.mescomptes.StyleableAttrs
import net.norvemex.mescomptes.databinding.CardManagerHubEntry

/**
 * Reusable view to represent an entry on a card manager hub
 */
class CardManagerEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val binding = CardManagerHubEntry.inflateInto(LayoutInflater.from(context), this)

        with(
            context.obtainStyledAttributes(attrs, StyleableAttrs.Carousel, defStyleAttr, 0),
        ) {
            val title = getString(1)
            val description = getString(0)

            // Both values are copied out first, because the typed array must not be read after it
            // is recycled.
            recycle()

            binding.title.text = title
            binding.description.text = description
        }
    }
}
