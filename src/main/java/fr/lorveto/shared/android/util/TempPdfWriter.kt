package fr.lorveto.shared.android.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Utility for persisting a PDF stream into a temporary cache file.
 *
 * ## Example
 * ```
 * val context = applicationContext
 * val writer = TempPdfWriter(context)
 *
 * // Writing a PDF to the cache directory
 * when (val result = writer.writePdfToCache(pdfInputStream)) {
 *     is TempPdfWriter.PdfWriteResult.Success -> {
 *         // Use result.file
 *     }
 *     TempPdfWriter.PdfWriteResult.Failure -> {
 *         // Handle error
 *     }
 * }
 * ```
 *
 * @property context [Context] used to resolve the cache directory.
 */
class TempPdfWriter(private val context: Context) {

    /**
     * Writes the provided [InputStream] containing PDF data to a temporary file in the app's cache directory.
     *
     * The file is created with a "tmp" prefix and a ".pdf" extension. After successful completion,
     * the file is returned wrapped in [PdfWriteResult.Success]. If an exception occurs,
     * [PdfWriteResult.Failure] is returned.
     *
     * Note: This method is blocking. Call it from a background thread (e.g. using coroutines with [Dispatchers.IO]).
     *
     * @param pdf The [InputStream] with PDF content to be written.
     * @return [PdfWriteResult] indicating success (with the [File]) or failure.
     */
    fun writePdfToCache(pdf: InputStream): PdfWriteResult {
        // Any exception from creating or writing the file ends in Failure, so the cause is never
        // passed to the caller.
        var targetFile: File? = null
        return try {
            // createTempFile picks a unique name in the cache directory, so concurrent calls never
            // share a file.
            targetFile = File.createTempFile("tmp", ".pdf", context.cacheDir)
            // The second argument false truncates the file instead of appending. use closes only
            // the output stream; the caller still owns and must close pdf.
            FileOutputStream(targetFile, false).use { pdf.copyTo(it) }
            // The file is returned only after the copy finished and the output stream was closed.
            PdfWriteResult.Success(targetFile)
        } catch (e: Exception) {
            targetFile?.delete()
            PdfWriteResult.Failure
        }
    }

    /**
     * Result of writing a PDF to the cache.
     */
    sealed interface PdfWriteResult {
        /**
         * Data class representing a successful PDF write operation.
         *
         * @property file The [File] containing the PDF data if the write was successful.
         */
        data class Success(val file: File) : PdfWriteResult

        /**
         * Object representing a failure in the PDF write operation.
         */
        object Failure : PdfWriteResult
    }
}
