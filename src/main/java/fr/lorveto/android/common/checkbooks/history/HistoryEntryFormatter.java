/*
 * Contract that renders a CheckbookOrder as a String; HistoryModule passes one to the history
 * presenter.
 */
package fr.lorveto.android.common.checkbooks.history;

import fr.lorveto.core.entity.checkbooks.history.CheckbookOrder;

public interface HistoryEntryFormatter {
    String format ( CheckbookOrder checkbookOrder );
}
