/*
 * Builds a FileStorage rooted in an attachment subfolder of the app's cache directory, with a new
 * instance on each call.
 */
package fr.lorveto.econsentement.common

import android.content.Context
import fr.lorveto.shared.android.network.persistence.FileStorage
import java.io.File

class AttachmentCacheProvider {

    fun createAttachmentFileWriter(context: Context) = FileStorage(File(context.cacheDir, "attachment"))
}
