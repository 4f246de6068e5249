/*
 * Sends one tracking code; @Throws exposes NetworkException as a checked exception to Java
 * callers.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.interactor

import fr.lorveto.shared.network.exception.NetworkException

interface TrackingRepository {
    @Throws(NetworkException::class)
    fun trackCode(code: String)
}
