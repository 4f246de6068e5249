/*
 * Creates timestamped JPEG temp files for captures and remembers the last path so currentUri can
 * point to it.
 */
package fr.lorveto.edoc

import android.net.Uri
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

class CaptureFile() {
    public var currentPath: String = ""
    val currentUri: Uri
        get() = Uri.parse(currentPath)

    fun createImageFile(storageDir: File?): File {
        // createTempFile adds its own random digits after this prefix, so two captures in the same
        // minute still get distinct files.
        val name = "Ficher ${LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"))}"

        val imageFile = File.createTempFile(name, ".jpg", storageDir)

        // currentPath stays empty until the first call, so currentUri is only meaningful
        // afterwards.
        currentPath = imageFile.absolutePath

        return imageFile
    }

    fun toFile(uri: Uri) = File(uri.toString())

    // 5 MB
    fun isWithinSizeLimit(fileLength: Long) = fileLength <= 5242880L

    companion object
}
