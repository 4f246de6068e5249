package fr.lorveto.mescomptes.card.nfclock.infrastructure

/**
 * The flags mean "blocked", the inverse of the activated state the repositories return.
 */
interface CardNfcLockView {

    fun setNfcBlocked(isBlocked: Boolean)
    fun setContactlessBlocked(isBlocked: Boolean)
    fun close()

}
