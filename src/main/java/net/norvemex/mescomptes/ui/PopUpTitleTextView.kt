/*
 * Builds a pop-up title text view in code. It sets the given string resource, then takes the text
 * size, medium font, black colour and padding from app resources.
 */
package net.norvemex.mescomptes.ui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import net.norvemex.mescomptes.R

class PopUpTitleTextView(context: Context, @StringRes titleRes: Int) :
    AppCompatTextView(context) {

    init {
        text = context.getString(titleRes)
        // getDimension already returns pixels, so the pixel unit is used. A scaled unit here would
        // scale the size twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.spb_pop_up_title_text_size))

        // When getFont returns null, the default typeface is kept.
        ResourcesCompat.getFont(context, R.font.fonts_default_medium)?.let { fontRes ->
            typeface = fontRes
        }

        setTextColor(ContextCompat.getColor(context, R.color.text_black))
        setPadding(resources.getDimensionPixelSize(R.dimen.spb_pop_up_horizontal_padding),
            resources.getDimensionPixelSize(R.dimen.spb_pop_up_top_padding),
            resources.getDimensionPixelSize(R.dimen.spb_pop_up_horizontal_padding),
            resources.getDimensionPixelSize(R.dimen.spb_pop_up_bottom_padding))
    }
}
