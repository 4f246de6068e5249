/*
 * Lock-update outcome: the server-reported activation state, or a bare failure.
 */
package fr.lorveto.bellaren.card.cardblocker.repository

sealed class CardLockResult {
	data class Success(val isActivated: Boolean) : CardLockResult()
	object Error : CardLockResult()
}
