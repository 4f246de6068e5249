/*
 * Dagger component contract that injects fields into CardNfcLockActivity.
 */
package net.norvemex.mescomptes.card.nfclock

interface CardNfcLockInjector {

    fun inject (activity : CardNfcLockActivity)
}
