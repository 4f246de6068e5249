/*
 * Holds the view and builds file storage rooted at an attachment folder inside the app cache
 * directory.
 */
package fr.lorveto.aurore.pdf

import android.content.Context
import fr.lorveto.shared.android.network.persistence.FileStorage
import java.io.File

class PdfModule(
    val view: PdfView2,
) {
    fun createAttachmentStore(context: Context): FileStorage = FileStorage(File(context.cacheDir, "attachment"))
}
