/*
 * Content result listener that can be armed for a result count and awaited.
 */
package fr.lorveto.celebrus.repository

import fr.lorveto.celebrus.ContentResultListener

interface CelebrusResponseCallback : ContentResultListener {

    fun expectCallbacks(maxCallbackCount: Int)

    fun await()
}
