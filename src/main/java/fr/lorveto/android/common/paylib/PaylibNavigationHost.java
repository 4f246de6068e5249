/*
 * Callback through which a finished task asks for navigation.
 */
package fr.lorveto.android.common.paylib;

public interface PaylibNavigationHost {
    void navigate();
}
