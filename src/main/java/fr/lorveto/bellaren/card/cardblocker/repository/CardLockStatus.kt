/*
 * Lock outcome holding either the activation state or the network exception behind a failure.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

sealed class CardLockStatus {
	data class Success(val isActivated: Boolean) : CardLockStatus()

	data class Failure(val exception: BnpNetworkException) : CardLockStatus()
}
