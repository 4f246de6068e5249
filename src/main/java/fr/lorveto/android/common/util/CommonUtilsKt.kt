/*
 * Small Context, Activity and TextView helpers: switching a text view between one truncated line
 * and unlimited lines, rendering an icon-with-count layout into a drawable, opening an app or its
 * store page, and starting activities or calendar-event builders.
 */
package fr.lorveto.android.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.LayoutIds
import fr.lorveto.android.common.ResourceIds

fun TextView.setSingleLineEllipsis() {
    ellipsize = TextUtils.TruncateAt.END
    maxLines = 1
}

/**
 * Compose a drawable containing the image and its count to display in a row to show in a badge.
 */
fun Context.createDrawableFromView(drawableRes: Int, count: String?): Drawable {
    val view = LayoutInflater.from(this).inflate(LayoutIds.iconWithCount, null, false)

    view.findViewById<ImageView>(ResourceIds.iconImage).setImageResource(drawableRes)

    // A null or empty count hides the count text, so only the icon is drawn.
    if (count.isNullOrEmpty()) {
        view.findViewById<TextView>(ResourceIds.iconCount).visibility = View.GONE
    } else {
        view.findViewById<TextView>(ResourceIds.iconCount).text = count
    }

    view.apply {
        // Unspecified measure specs let the inflated view take its natural size, which then sizes
        // the bitmap; layout must run before draw so the children have positions.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    view.apply {
        layout(0, 0, width, height)
        draw(canvas)
    }

    return BitmapDrawable(resources, bitmap)
}

/**
 * Starts the application if it is available on the device, else redirect to its Play Store page.
 */
fun Context.openAppOrStore(packageName: String) {
    packageManager.getLaunchIntentForPackage(packageName)
            ?.let { startActivity(it) }
            ?: run {
                // Reached only when the package has no launch intent, for example when it is not
                // installed, so the store page is opened by whatever handles the web link.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                startActivity(intent)
            }
}

fun TextView.setMultiLineEllipsis() {
    ellipsize = null
    maxLines = Int.MAX_VALUE
}

fun Context.buildCalendarEvent(title: String, startTime: Long) =
    CalendarEventBuilder(this, title, startTime)

fun Activity.startActivityWithBundle(intent: Intent, bundle: Bundle?) {
    // The bundle is passed as activity start options, not as intent extras; null starts the
    // activity with no options.
    ContextCompat.startActivity(this, intent, bundle)
}
