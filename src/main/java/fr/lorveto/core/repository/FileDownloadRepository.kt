/*
 * Downloads a URL into a FileReference, reporting failures through IOException.
 */
package fr.lorveto.core.repository

import fr.lorveto.core.entity.file.FileReference
import java.io.IOException

interface FileDownloadRepository {
    @Throws(IOException::class)
    fun downloadFile(url: String): FileReference
}
