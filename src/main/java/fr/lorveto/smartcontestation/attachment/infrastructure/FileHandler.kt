package fr.lorveto.smartcontestation.attachment.infrastructure

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * A Class used to handle the communication with the phone filesystem.
 *
 * It does operations like accessing files, copying them, checking their size
 * [contentResolver] is used to open the streams of files, query their names and copy them on the cacheDir
 */

class FileHandler(private val contentResolver: ContentResolver) {

    companion object {
        /**
         * 5 * 1024 * 1024 = 5242880 bytes, so a length of exactly 5 MiB still passes.
         */
        const val MAX_FILE_SIZE = 5 * 1024 * 1024
    }

    /**
     * Defaults to an empty string.
     */
    var defaultName = ""

    /**
     *  This function copies the content of a file given by its [uriFile] into a new file, named after the file's display name, stored in the provided [cacheDirectory].
     */

    fun copyToCache(cacheDirectory: File, uriFile: Uri): File {
        // Only IOException is caught here and rethrown as FileHandlerException; other exceptions
        // propagate unchanged.
        try {
            val pfd = contentResolver.openFileDescriptor(
                    uriFile, "r", null)
            // A null descriptor from openFileDescriptor is passed through as null to
            // FileInputStream.
            try {
                val inputStream = FileInputStream(pfd?.fileDescriptor)
                // The display name goes through cacheFileName so the new file stays directly inside
                // cacheDirectory.
                val newFile = File(cacheDirectory, cacheFileName(queryDisplayName(contentResolver, uriFile)))
                // Copies the whole input stream into the new cache file, overwriting any file of the
                // same name.
                inputStream.use { input ->
                    FileOutputStream(newFile).use { output -> org.apache.commons.io.IOUtils.copy(input, output) }
                }
                return newFile
            } finally {
                pfd?.close()
            }
        } catch (e: IOException) {
            throw FileHandlerException()
        }
    }

    private fun cacheFileName(displayName: String): String {
        // Keeps only the last path segment, so "a/b/c.pdf" becomes "c.pdf".
        val name = File(displayName).name
        // These names would point at the cache directory or its parent, so they are refused; the
        // IOException becomes a FileHandlerException in copyToCache.
        if (name == "." || name == "..") {
            throw IOException()
        }
        return name
    }

    /**
     * This function accesses the name of the file given the file's [fileUri]
     *
     * @return the file's name, or an empty string when the query returns no cursor
     */

    fun queryDisplayName(contentResolver: ContentResolver, fileUri: Uri): String {
        // All columns are requested; only DISPLAY_NAME is read, from the first row.
        val cursor = contentResolver.query(fileUri, null, null, null, null)
        return if (cursor != null) {
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // The return value is ignored, so an empty cursor still reaches getString.
            cursor.moveToFirst()
            val filename = cursor.getString(nameIndex)
            cursor.close()
            filename
        } else ""

    }

    /**
     * This function builds a [File] from the string representation of the given [Uri]
     *
     * @return a file parsed from a Uri
     */

    fun toFile(uri: Uri): File {
        return File(uri.toString())
    }

    /**
     * This function is a validator of the file size, checks if it has its right size from its length [fileLength] passed as a parameter
     *
     * @return true when the length does not exceed [MAX_FILE_SIZE]
     *
     */

    fun isWithinSizeLimit(fileLength: Long) : Boolean {
        // Compares in Long, so lengths above Int range are handled.
        return fileLength <= MAX_FILE_SIZE;
    }
}
