/*
 * Starts a status load; ExecutorStatusLoader and StatusFetcher implement it.
 */
package fr.lorveto.android.common.phonenumber.status;

public interface StatusLoader {
    void load();
}
