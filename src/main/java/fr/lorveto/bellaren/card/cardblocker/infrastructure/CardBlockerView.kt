/*
 * Screen-side contract: it shows the lock state or errors and receives tracking events.
 */
package fr.lorveto.bellaren.card.cardblocker.infrastructure

interface CardBlockerView {
    fun showLockState(locked: Boolean)
    fun showLockStateError()
    fun showLockUpdateError()
    fun trackEvent(event: Map<String, String>)
}
