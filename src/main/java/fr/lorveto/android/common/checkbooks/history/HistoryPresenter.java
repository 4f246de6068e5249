/*
 * Single-method contract for starting the history load; ExecutingHistoryPresenter forwards it to
 * another implementation.
 */
package fr.lorveto.android.common.checkbooks.history;

public interface HistoryPresenter {
    void load();
}
