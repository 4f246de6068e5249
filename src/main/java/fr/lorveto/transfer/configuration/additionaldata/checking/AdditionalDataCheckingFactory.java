/*
 * Supplies the CheckingView obtained from a CheckingViewHolder to dependency injection, and
 * rejects a null result.
 */
package fr.lorveto.transfer.configuration.additionaldata.checking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure.CheckingView;

public final class AdditionalDataCheckingFactory {
    public static CheckingView provideAdditionalDataChecking(CheckingViewHolder checkingViewHolder) {
        // A non-null view passes straight through, while a null one throws NullPointerException
        // before any consumer receives it.
        return Preconditions.checkNotNullFromProvides(checkingViewHolder.getView());
    }
}
