/*
 * Each conversion reports its outcome through a sealed result type with one success case and one
 * failure object, so callers match with when instead of catching exceptions. loadDrawable builds
 * on decodeBitmap and shows the bitmap as a circle. writeTempPdf writes the decoded bytes into a
 * new file in the app cache directory.
 */
package fr.lorveto.shared.android.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.io.File
import java.io.FileOutputStream

/**
 * ResponseConverter transforms a base64 image string to Drawables
 * ResponseConverter transforms a base64 pdf string to pdf File
 */
class ResponseConverter internal constructor(private val context: Context, private val resources: Resources) {

    /**
     * Option of generated bitmap
     */
    sealed class BitmapResult {
        object BitmapFailure : BitmapResult()
        data class Success(val bitmap: Bitmap) : BitmapResult()
    }

    /**
     * Option of generated drawable
     */
    sealed class DrawableResult {
        object DrawableFailure : DrawableResult()
        data class Success(val drawable: Drawable) : DrawableResult()
    }

    /**
     * Option of generated pdf file
     */
    sealed class FileResult {
        object FileFailure : FileResult()
        data class Success(val file: File) : FileResult()
    }

    fun decodeBitmap(img: String): BitmapResult {
        return try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below turns into
            // BitmapFailure.
            val decodedString = Base64.decode(img, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image; passing that null to
            // Success fails Kotlin's null check, and that exception also ends in BitmapFailure.
            val decodedImgByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            BitmapResult.Success(decodedImgByte)
        } catch (e: Exception) {
            BitmapResult.BitmapFailure
        }
    }

    fun writeTempPdf(pdf: String): FileResult {
        return try {
            // createTempFile picks a unique name with prefix tmp and suffix .pdf, so repeated
            // calls do not overwrite each other.
            val file = File.createTempFile("tmp", ".pdf", context.cacheDir)
            val bytes = Base64.decode(pdf, Base64.DEFAULT)
            // false opens in overwrite mode; use closes the stream even if write throws.
            val fos = FileOutputStream(file, false)
            fos.use {
                fos.write(bytes)
                fos.flush()
            }
            FileResult.Success(file)
        } catch (e: Exception) {
            FileResult.FileFailure
        }
    }

    fun loadDrawable(img: String): DrawableResult {
        return try {
            // decodeBitmap already turns its own errors into BitmapFailure, so the outer catch
            // covers failures from RoundedBitmapDrawableFactory.
            when (val result = decodeBitmap(img)) {
                is BitmapResult.Success -> {
                    val drawable = RoundedBitmapDrawableFactory.create(resources, result.bitmap)
                    // isCircular sets the corner radius to half the shorter side, so a non-square
                    // bitmap is drawn as a centred circle.
                    drawable.isCircular = true
                    DrawableResult.Success(drawable)
                }
                is BitmapResult.BitmapFailure -> DrawableResult.DrawableFailure
            }
        } catch (e: Exception) {
            DrawableResult.DrawableFailure
        }
    }
}
