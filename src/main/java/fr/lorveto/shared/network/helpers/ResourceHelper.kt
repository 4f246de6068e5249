package fr.lorveto.shared.network.helpers

import java.io.InputStream

/**
 * Files bundled with the application on its class path (the canned responses of the mock mode).
 */
object ResourceHelper {
    @JvmStatic
    fun exists(fileName: String): Boolean =
        ResourceHelper::class.java.classLoader?.getResource(fileName) != null

    @JvmStatic
    fun openResource(fileName: String): InputStream? =
        ResourceHelper::class.java.classLoader?.getResourceAsStream(fileName)
}
