/*
 * Result of NFC lock reads and updates: failure, or the activation flag.
 */
package fr.lorveto.mescomptes.card.nfclock.infrastructure

sealed class CardNfcLockStateResult {

    object Failure : CardNfcLockStateResult()
    data class Success(val isActivated: Boolean) : CardNfcLockStateResult()

}
