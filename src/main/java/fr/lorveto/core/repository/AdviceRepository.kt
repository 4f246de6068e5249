/*
 * Source of the advice feed; implementations may throw BnpNetworkException on failure.
 */
package fr.lorveto.core.repository

import fr.lorveto.core.entity.advice.AdviceFeed
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AdviceRepository {

    @Throws(BnpNetworkException::class)
    fun getAdviceFeed(): AdviceFeed
}
