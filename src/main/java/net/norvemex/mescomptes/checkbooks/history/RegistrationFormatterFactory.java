/*
 * Calls the module's registration-formatter method and rejects a null result with a
 * NullPointerException, so the presenter never receives a null registration formatter.
 */
package net.norvemex.mescomptes.checkbooks.history;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.checkbooks.history.HistoryEventFormatter;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RegistrationFormatterFactory {

    public static HistoryEventFormatter provideRegistrationFormatter(final CheckbooksHistoryModule instance,
            final Resources resources) {
        return Preconditions.checkNotNullFromProvides(instance.provideRegistrationFormatter(resources));
    }

}
