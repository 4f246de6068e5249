package fr.lorveto.android.common.share

import android.graphics.Bitmap
import java.io.File
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.annotation.StringRes

/**
 * Renders views to bitmaps for sharing; the files written for sharing go to [directory], which
 * clearCache empties.
 */
class BitmapExporter(val directory: File) : BitmapCacheController {

    /**
     * The view as it is laid out, under a white strip that holds the title.
     */
    fun createBitmap(view: View, @StringRes titleRes: Int): Bitmap {
        val title = view.context.getString(titleRes)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = TITLE_TEXT_SIZE; color = Color.BLACK }
        val titleHeight = (TITLE_TEXT_SIZE * 2).toInt()
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1) + titleHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawText(title, TITLE_TEXT_SIZE / 2, TITLE_TEXT_SIZE * 1.4f, paint)
        canvas.translate(0f, titleHeight.toFloat())
        view.draw(canvas)
        return bitmap
    }

    /**
     * Measures the view at the given width, lays it out at its wanted height and renders it.
     */
    fun export(view: View, width: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(maxOf(view.measuredWidth, 1), maxOf(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    override fun clearCache() {
        directory.listFiles()?.forEach { it.delete() }
    }

    private companion object {
        const val TITLE_TEXT_SIZE = 40f
    }
}
