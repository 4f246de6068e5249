/*
 * Gets the permanent-history error view from the presenter's getView(), rejecting a null result
 * with a NullPointerException before the error presenter is built.
 */
package net.norvemex.mescomptes.transfer.history.permanent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.history.permanent.infrastructure.PermanentHistoryErrorView;

public final class PermanentHistoryRepositoryFactory {

    public static PermanentHistoryErrorView provideRepository(PermanentTransferHistoryPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(presenter.getView());
    }

}
