/*
 * Declares the contract for a KeyPass backend: an availability flag, a link check per telematic
 * ID, a bundle read that may block and throw InterruptedException, the user ID, a refresh that can
 * fail, and a Result shape.
 */
package fr.lorveto.shared.keypass

import android.os.Bundle
import fr.lorveto.core.shared.keypass.interactor.KeyPassNotAvailableException
import fr.lorveto.shared.network.exception.BnpNetworkException

interface KeyPassApi {
    val isAvailable: Boolean

    fun isLinked(teleID: String?): Boolean

    @get:Throws(InterruptedException::class)
    val bundle: Bundle?

    val userId: String?

    @Throws(KeyPassNotAvailableException::class, BnpNetworkException::class)
    fun refresh()

    interface Result {
        fun getData(): Any?

        val message: String?

        val extras: Bundle?
    }
}
