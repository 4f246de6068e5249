/*
 * Supplies the two history text formatters, each built around the given Android resources.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.content.res.Resources;

import fr.lorveto.android.common.checkbooks.history.HistoryEntryFormatter;
import fr.lorveto.android.common.checkbooks.history.HistoryEventFormatter;

public class CheckbooksHistoryModule {

    /**
     * Returns a new formatter on every call, and nothing is cached here; the registration method
     * below behaves the same way.
     */
    public HistoryEntryFormatter provideNotesFormatter(Resources resources) {
        return new CheckbooksNotesFormatter(resources);
    }

    public HistoryEventFormatter provideRegistrationFormatter(Resources resources) {
        return new CheckbooksRegistrationFormatter(resources);
    }
}
