/*
 * Single operation run to refresh Paylib data.
 */
package fr.lorveto.android.common.paylib;

public interface PaylibService {
    void refresh();
}
