/*
 * Shrinks images toward a 1080-pixel bound and re-encodes them as JPEG. Each method first decodes
 * only the bounds to learn the size, then picks an integer sample size and does the full decode.
 * resizeImageAtPath overwrites the file in place, while resizeAttachment reads from a content URI
 * and writes to a caller-supplied file. Only IOException is turned into ResizeImageException, and
 * streams are closed quietly in finally blocks.
 */
package fr.lorveto.edoc

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageResizer() {
    @Throws(ResizeImageException::class)
    fun resizeImageAtPath(filePath: String) {
        var out: FileOutputStream? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)

            val targetW = 1080
            val targetH = 1080

            // Integer division uses the smaller ratio so neither side drops below 1080: 4000x3000
            // gives 3 and 2, so scale 2 decodes to about 2000x1500. Images under 1080 on a side
            // give 0, which BitmapFactory treats like 1, meaning no downsampling.
            val factorW = options.outWidth / targetW
            val factorH = options.outHeight / targetH
            val scaleFactor = Math.min(factorW, factorH)

            options.inJustDecodeBounds = false
            options.inSampleSize = scaleFactor
            val bitmap = BitmapFactory.decodeFile(filePath, options)

            val bytes = ByteArrayOutputStream()
            // Quality 100 keeps the size reduction to the downsampling alone; the compressed bytes
            // are buffered before the file is opened for writing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            val file = File(filePath)
            // The original file already exists here, so this is a no-op; opening the
            // FileOutputStream truncates it before the new bytes are written.
            file.createNewFile()
            out = FileOutputStream(file)
            out.write(bytes.toByteArray())
        } catch (e: IOException) {
            throw ResizeImageException()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                //do nothing
            }
        }
    }

    @Throws(ResizeImageException::class)
    fun resizeAttachment(attachmentUri: Uri, contentResolver: ContentResolver, newFile: File) {

        var out: FileOutputStream? = null
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            fileDescriptor =
                contentResolver.openFileDescriptor(attachmentUri, "r") ?: return

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // noBounds is passed as the padding rectangle; only the dimensions in options matter
            // on this pass.
            BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor, noBounds, options)

            val targetW = 1080
            val targetH = 1080

            val factorW = options.outWidth / targetW
            val factorH = options.outHeight / targetH
            val scaleFactor = Math.min(factorW, factorH)

            options.inJustDecodeBounds = false
            options.inSampleSize = scaleFactor
            val bitmap: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor, Rect(-1, -1, -1, -1), options)

            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            out = FileOutputStream(newFile)
            out.write(bytes.toByteArray())
        } catch (e: IOException) {
            throw ResizeImageException()
        } finally {
            try {
                // The descriptor and the output stream are closed independently, so a failure
                // closing one still lets the other close.
                fileDescriptor?.close()
            } catch (e: IOException) {
                //do nothing
            }
            try {
                out?.close();
            } catch (e: IOException ) {
                //do nothing
            }

        }
    }

    companion object {
        private val noBounds: Rect = Rect(-1, -1, -1, -1)
    }
}
