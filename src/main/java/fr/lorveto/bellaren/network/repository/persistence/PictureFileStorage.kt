/*
 * Saves, finds and deletes picture files in the app's private files directory, naming each file
 * after an identifier plus a fixed suffix. saveFile copies a stream to disk and returns the file.
 * findFile rebuilds the same name and returns null when nothing exists there. delete removes a
 * file using only its name.
 */
package fr.lorveto.bellaren.network.repository.persistence

import android.content.Context
import fr.lorveto.core.repository.FileRepository
import fr.lorveto.shared.network.exception.NetworkException
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.IOException
import java.io.InputStream

class PictureFileStorage(private val context: Context) : FileRepository {

    @Throws(NetworkException::class)
    override fun saveFile(stream: InputStream, identifier: String): File {
        // IOExceptions from opening or copying are wrapped in RepositoryException. The input
        // stream is closed in every case, so callers cannot reuse it afterwards.
        try {
            val fileName = identifier.toFileName()
            val fileOutput = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            try {
                IOUtils.copy(stream, fileOutput)
            } finally {
                // The output stream is closed whether or not the copy succeeds.
                IOUtils.closeQuietly(fileOutput)
            }
            return File(context.filesDir, fileName)
        } catch (e: IOException) {
            throw RepositoryException(e)
        } finally {
            IOUtils.closeQuietly(stream)
        }
    }
    override fun findFile(identifier: String): File? {
        val picture = File(context.filesDir, identifier.toFileName())
        return if (!picture.exists()) null else picture
    }

    /**
     * For example, the identifier user42 maps to user42.avatar; saveFile and findFile both rely on
     * this so their names agree.
     */
    fun String.toFileName() =
        this + suffix

    override fun delete(picture: File) {
        // Only the name is used, so the file removed is the one with that name in the app's
        // private files directory, wherever the given File points.
        context.deleteFile(picture.name)
    }

    companion object {
        const val suffix = ".avatar"
    }
}
