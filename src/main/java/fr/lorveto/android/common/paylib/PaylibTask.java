/*
 * Unit of work that the delegate runs for each navigation.
 */
package fr.lorveto.android.common.paylib;

public interface PaylibTask {
    void execute();
}
