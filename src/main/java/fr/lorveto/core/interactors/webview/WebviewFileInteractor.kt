/*
 * Downloads the file for a URL and returns null instead of throwing on IOException; other
 * exceptions still propagate.
 */
package fr.lorveto.core.interactors.webview

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.repository.FileDownloadRepository
import java.io.IOException

class WebviewFileInteractor(private val repository: FileDownloadRepository) {

    fun fetchFile(url: String): FileReference? {
        var file: FileReference? = null
        try {
            file = repository.downloadFile(url)
        } catch (e: IOException) {
        }

        return file
    }
}
