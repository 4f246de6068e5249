/*
 * Wraps the Context extensions readColorResId and readDrawableResId so callers pass the context as
 * an argument instead of using a receiver.
 */
package fr.lorveto.shared.android.util

import android.content.Context
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes

object ResourceUtils {
    @AnyRes
    fun resolveColorResId(context: Context, @AttrRes colorAttribute: Int): Int {
        return context.readColorResId(colorAttribute)
    }

    @AnyRes
    fun resolveDrawableResId(context: Context, @AttrRes drawableAttribute: Int): Int {
        return context.readDrawableResId(drawableAttribute)
    }
}
