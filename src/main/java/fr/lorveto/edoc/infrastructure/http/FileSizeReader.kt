/*
 * Gives byte sizes either from a path string, read as a File after Uri parsing, or from a stream's
 * available() count. A null stream throws FileSizeException.
 */
package fr.lorveto.edoc.infrastructure.http

import android.net.Uri
import java.io.File
import java.io.InputStream

class FileSizeReader {

    fun getFileSizeFromPath(path: String): Long {
        val filePathUri: Uri = Uri.parse(path)
        val file = File(filePathUri.toString())
        return file.length()
    }

    fun getStreamSize(inputStream: InputStream?): Long {
        return inputStream?.available()?.toLong() ?: throw FileSizeException()
    }

}
