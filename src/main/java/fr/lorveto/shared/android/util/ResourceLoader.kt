package fr.lorveto.shared.android.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * `ResourceLoader` is a utility class for loading resources such as colors and drawables.
 */
class ResourceLoader {

    /**
     * Resolves the color value of the given color resource ID using the provided [context].
     */
    fun getColor(context: Context, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)

    /**
     * Loads the vector drawable for the given resource ID from [resources], without a theme.
     * Returns null if it cannot be loaded.
     */
    fun getDrawable(resources: Resources, @DrawableRes drawableRes: Int): Drawable? =
        VectorDrawableCompat.create(
            resources,
            drawableRes,
            null
        )
}
