/*
 * Builds a pop-up title text view whose text comes from a string resource ID. Its size, font,
 * colour and padding are all set once, in the initializer, from app resources.
 */
package net.norvemex.mescomptes.multiprofile

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import net.norvemex.mescomptes.R

/**
 * Custom title component.
 */
@SuppressLint("ViewConstructor")
internal class TitleTextView(context: Context, title: Int) : AppCompatTextView(context) {

    init {
        text = context.getString(title)
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.spb_pop_up_title_text_size)
        )
        val rojiReuglar = ResourcesCompat.getFont(
            context,
            R.font.roboto_medium
        )
        // getFont can return null; in that case the view keeps its default typeface.
        if (rojiReuglar != null) {
            typeface = rojiReuglar
        }
        setTextColor(ContextCompat.getColor(context, R.color.mineShaft))
        // The arguments are left, top, right and bottom: 24 dp at the sides, 20 dp on top, and
        // dimen_null at the bottom.
        setPadding(
            resources.getDimensionPixelSize(R.dimen.dimen_24dp),
            resources.getDimensionPixelSize(R.dimen.dimen_20dp),
            resources.getDimensionPixelSize(R.dimen.dimen_24dp),
            resources.getDimensionPixelSize(R.dimen.dimen_null)
        )
    }
}
