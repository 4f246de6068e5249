/*
 * Pair of callbacks marking when a request starts and ends.
 */
package fr.lorveto.bellaren.network.repository;

public interface RequestTracker {

    void endRequest();

    void beginRequest();
}
