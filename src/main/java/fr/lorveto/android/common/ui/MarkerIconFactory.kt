/*
 * Rendering helpers built on Context and View. One draws a view at its unconstrained natural size
 * into a transparent bitmap, one rasterizes a drawable at 80% of its intrinsic size, and one reads
 * the theme's accent color.
 */
package fr.lorveto.android.common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

fun View.toBitmap(): Bitmap {
    // UNSPECIFIED lets the view choose its own size; createBitmap needs that measured size to be
    // at least 1×1.
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.measure(spec, spec)
    this.layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.TRANSPARENT)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

fun Context.loadScaledDrawableBitmap(@DrawableRes drawableId: Int): Bitmap? {
    val drawable: Drawable? = ContextCompat.getDrawable(this, drawableId)
    if (drawable == null) {
        return null
    }
    val defaultZoomFactor = 0.8f
    // For example, a 48×48 drawable becomes 38.4, which rounds to a 38×38 bitmap.
    val width = (defaultZoomFactor * drawable.intrinsicWidth).roundToInt()
    val height = (defaultZoomFactor * drawable.intrinsicHeight).roundToInt()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) ?: return null
    val canvas = Canvas(bitmap)
    // Setting the bounds to the smaller canvas makes the drawable scale down to fit it, not get
    // cropped.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

@ColorInt
fun Context.getAccentColor(): Int {
    val value = TypedValue()

    // A fresh TypedValue has data 0, so the attribute is resolved from this context's theme and
    // not from a style resource.
    val array = obtainStyledAttributes(value.data, intArrayOf(androidx.appcompat.R.attr.colorAccent))

    // If the attribute is missing, the result falls back to 0, which is fully transparent.
    @ColorInt val color: Int = array.getColor(0, 0)
    array.recycle()
    return color
}
