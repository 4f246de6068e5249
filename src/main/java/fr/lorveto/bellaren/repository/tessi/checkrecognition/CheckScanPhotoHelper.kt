/*
 * Writes deposit photo bytes to app-private storage under a random name and reads them back by
 * path.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import android.content.Context
import org.apache.commons.io.FileUtils
import java.io.File
import java.util.Random

/**
 * File handler to save the deposit photo taken by Tessi
 */
class CheckScanPhotoHelper(private val context: Context) {

    fun saveDepositPhoto(image: ByteArray): String {
        // Names look like depositPhoto-7K3QZ1, with six characters drawn from 36 digits and
        // capital letters, which gives about 2.2 billion combinations. A repeated name overwrites
        // the earlier file.
        val filename = "$IMAGE_KEY-${generateRandomName()}"
        context.openFileOutput(filename, Context.MODE_PRIVATE).use { it.write(image) }
        // openFileOutput writes into filesDir, so this path points at the file just written.
        return File(context.filesDir, filename).path
    }

    fun readPhotoFile(filePathName: String): ByteArray = FileUtils.readFileToByteArray(File(filePathName))

    private fun generateRandomName(): String {
        val random = Random()
        val builder = StringBuilder(LENGTH)
        for (i in 0 until LENGTH) {
            val index = random.nextInt(ALL_CHARS.length)
            builder.append(ALL_CHARS[index])
        }
        return builder.toString()
    }

    private companion object {
        private const val IMAGE_KEY = "depositPhoto"
        private const val ALL_CHARS = "1234567890AZERTYUIOPQSDFGHJKLMWXCVBN"
        private const val LENGTH = 6
    }
}
