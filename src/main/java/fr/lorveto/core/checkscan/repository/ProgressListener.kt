/*
 * Single-method callback taking an integer progress value, so a lambda can implement it.
 */
package fr.lorveto.core.checkscan.repository

fun interface ProgressListener {
    fun onProgress(progress: Int)
}
