/*
 * Declares the subscription lookup that EPrivateUserSubscriptionRepository implements; callers
 * must be ready for NetworkException.
 */
package fr.lorveto.authentication.infrastructure.http.eprivateuser

import fr.lorveto.authentication.entity.EPrivateUserSubscription
import fr.lorveto.shared.network.exception.NetworkException

interface EPrivateUserSubscriptionService {
    @Throws(NetworkException::class)
    fun getSubscription(): EPrivateUserSubscription
}
