/*
 * Downloads any URL with a plain GET and saves the body as download.pdf in the attachment folder
 * of the cache directory. It always labels the file application/pdf, whatever the server sends.
 */
package fr.lorveto.bellaren.network.repository

import android.content.Context
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.repository.FileDownloadRepository
import fr.lorveto.shared.android.network.persistence.FileStorage
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

internal class UrlFileDownloader(
    private val client: OkHttpClient,
    private val context: Context
) : FileDownloadRepository {

    @Throws(IOException::class)
    override fun downloadFile(url: String): FileReference {
        // OkHttp's url() throws IllegalArgumentException for a malformed URL, not IOException.
        val request = Request.Builder().url(url).get().build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            // Closing releases the connection, and the status code stays in the message.
            response.close()
            throw IOException("download failed: ${response.code}")
        }
        // A missing body passes null to the writer.
        val bytes = response.body?.bytes()
        val file = FileStorage(File(context.cacheDir, "attachment")).writeFile("download.pdf", bytes)
        return FileReference(contentType = "application/pdf", file = file)
    }
}
