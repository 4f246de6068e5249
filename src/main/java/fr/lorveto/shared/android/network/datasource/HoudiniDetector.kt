/*
 * Reports whether any line of /proc/cpuinfo contains a fixed text; EncryptedFileStorage uses this
 * answer to choose its legacy cipher.
 */
package fr.lorveto.shared.android.network.datasource

import android.util.Log
import okio.buffer
import okio.source
import java.io.File

object HoudiniDetector {
    /**
     * Scanned once on first use; any error reading the file is logged and gives false.
     */
    private val cpuCheck by lazy {
        try {
            File("/proc/cpuinfo")
                .source()
                .buffer()
                .lines()
                .any { line -> line.contains("placeholder") }
        } catch (t: Throwable) {
            Log.e("LibHoudiniDetector", "error reading /proc/cpuinfo", t)
            false
        }
    }

    fun isRunningOnHoudini(): Boolean {
        return cpuCheck
    }
}
