/*
 * Calls the module's notes-formatter method and turns a null result into a NullPointerException,
 * giving the component a checked route to that formatter.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkbooks.history.HistoryEntryFormatter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotesFormatterFactory {

    public static HistoryEntryFormatter provideNotesFormatter(final CheckbooksHistoryModule instance, final Resources resources) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotesFormatter(resources));
    }

}
