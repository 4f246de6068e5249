/*
 * Gets the permanent-history list view from a view holder's getView(), throwing a
 * NullPointerException during injection if that returns null.
 */
package net.norvemex.mescomptes.transfer.history.permanent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryListView;

public final class PermanentHistoryFormatterFactory {

    public static PermanentHistoryListView provideFormatter(PermanentTransferHistoryViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }

}
