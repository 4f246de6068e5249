/*
 * Exposes the edoc list controller's view for injection; a null view raises a
 * NullPointerException.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.infrastructure.android.edoclist.EdocListView;

public final class EdocListHandlerFactory {
    public static EdocListView create(EdocListController instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
