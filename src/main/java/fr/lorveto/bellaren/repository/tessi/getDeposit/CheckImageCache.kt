/*
 * Keeps the checks of each loaded deposit and fetches their images lazily, keeping each one.
 * cacheChecks must run for a deposit before getImage can serve any of its checks.
 */
package fr.lorveto.bellaren.repository.tessi.getDeposit

import android.graphics.Bitmap
import com.jalrilor.sdk.Check

class CheckImageCache(
    private val tessiGetImageDataSource: CheckImageDataSource
) {
    // Structure du cache
    // Map<depositId, Map<CMC7, Image>>
    private val images = mutableMapOf<Int, MutableMap<String, Bitmap?>>()
    private val checks = mutableListOf<Check>()

    fun cacheChecks(depositId: Int, checkList: List<Check>) {
        // Replaces any earlier entry for this deposit with one null slot per CMC7. A null slot
        // means the image has not been fetched yet.
        images[depositId] = checkList.map { it.cmc7 }.associateWith { null }.toMutableMap()
        checks.addAll(checkList)
    }

    fun getImage(depositId: Int, cmc7: String): Bitmap {
        val images = images[depositId] ?: throw RuntimeException()
        val savedCmc7 = images.keys.firstOrNull { it == cmc7 } ?: throw RuntimeException()
        val check = checks.first { it.cmc7 == cmc7 }
        // The local images hides the field, so this.images names the shared outer map. Locking it
        // makes concurrent misses fetch one after another.
        return synchronized(this.images) {
            images[savedCmc7] ?: tessiGetImageDataSource.execute(check).also {
                this.images[depositId]?.put(savedCmc7, it)
            }
        }
    }
}
