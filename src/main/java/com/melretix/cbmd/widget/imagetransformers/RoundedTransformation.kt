/*
 * Crops a bitmap loaded by Picasso to a rounded rectangle set in by a margin, then tints it with a
 * vertical gradient. transform draws the source through a shader into a new bitmap and paints the
 * gradient over the same rounded shape. It then recycles the input, and key names the result for
 * caching.
 */
package com.melretix.cbmd.widget.imagetransformers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso.Transformation

class RoundedTransformation(
    private val radius: Int,
    private val margin: Int,
    private val gradientTopColor: Int,
    private val gradientBottomColor: Int
) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        // The CLAMP shader maps source pixels one-to-one, so the rounded rect shows the image in
        // its original position.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val outputBitmap =
            Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)
        // For a 200x100 source with margin 8 this is (8, 8, 192, 92), and pixels outside it stay
        // transparent in the new ARGB_8888 bitmap.
        val rectF = RectF(
            margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(),
            (source.height - margin).toFloat()
        )
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)

        val overlayPaint = Paint()
        overlayPaint.shader = LinearGradient(
            0f, 0f, 0f, source.height.toFloat(), gradientTopColor,
            gradientBottomColor, Shader.TileMode.MIRROR
        )

        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), overlayPaint)

        // Picasso expects the input to be recycled when the transformation returns a different
        // bitmap.
        if (source != outputBitmap) {
            source.recycle()
        }

        return outputBitmap
    }

    /**
     * Includes all four parameters, so instances with different settings get separate cache
     * entries.
     */
    override fun key(): String {
        return "rounded(radius=$radius, margin=$margin, top=$gradientTopColor, bottom=$gradientBottomColor)"
    }
}
