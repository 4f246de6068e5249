/*
 * Declares one no-argument, no-result initialize() method for implementers.
 */
package fr.lorveto.android.common;

public interface Initializable {
    void initialize();
}
