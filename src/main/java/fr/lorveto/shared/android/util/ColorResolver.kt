/*
 * Extension functions that resolve a theme attribute, following references, and return either its
 * raw data, such as a packed color, or the resource id it points to.
 */
package fr.lorveto.shared.android.util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.readColorValue(@AttrRes colorAttribute: Int): Int {
    val resId = TypedValue()
    theme.resolveAttribute(colorAttribute, resId, true)

    return resId.data
}

@AnyRes
fun Context.readColorResId(@AttrRes colorAttribute: Int): Int {
    val resId = TypedValue()
    theme.resolveAttribute(colorAttribute, resId, true)

    // resourceId is 0 when the attribute is absent or holds an inline value rather than a
    // reference.
    return resId.resourceId
}

@AnyRes
fun Context.readDrawableResId(@AttrRes drawableAttribute: Int): Int {
    val resId = TypedValue()
    theme.resolveAttribute(drawableAttribute, resId, true)

    return resId.resourceId
}
