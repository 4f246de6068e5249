package fr.lorveto.android.common.extensions

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Sets the compound drawables of this text view (relative: start/end follow the layout
 * direction); 0 leaves a side empty.
 */
fun TextView.setDrawables(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}
