/*
 * A text view that reads its HTML text and highlight color from layout attributes and shows the
 * text through HtmlColorFormatter.
 */
package fr.lorveto.android.common.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import fr.lorveto.android.common.ResourceIds2
import fr.lorveto.android.common.ThemeResourceIds

class HtmlTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr,
) {
    private val colorHelper = HtmlColorFormatter()

    /**
     * Property initializers and init blocks run in declaration order, so colorHelper must stay
     * above this block or initAttributes would find it null.
     */
    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attrs, ResourceIds2.LAYOUT_ATTRS, defStyleAttr, ThemeResourceIds.resourceId)

        // The color is stored before the text is set, since setHtmlText reads it.
        colorHelper.applyColor(context, array, ResourceIds2.HTML_COLOR)

        val htmlText = array.getString(ResourceIds2.HTML_TEXT)
        setHtmlText(htmlText)

        array.recycle()
    }

    fun setHtmlText(value: CharSequence?) {
        text = colorHelper.toColoredSpanned(value)
    }
}
