/*
 * Contract for registering a KeypassTransactionCheckObserver.
 */
package fr.lorveto.android.common

public interface KeypassTransactionObserverRegistry {
    public fun registerObserver(callable: KeypassTransactionCheckObserver)
}
