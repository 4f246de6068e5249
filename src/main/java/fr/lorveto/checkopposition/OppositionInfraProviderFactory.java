/*
 * Hands out the check-account-list view held by the check-account module. A null view is rejected
 * with a NullPointerException before injection.
 */
package fr.lorveto.checkopposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.checkopposition.infrastructure.CheckAccountListView;

public final class OppositionInfraProviderFactory {
    public static CheckAccountListView provide(CheckAccountModule checkAccountModule) {
        return Preconditions.checkNotNullFromProvides(checkAccountModule.getView());
    }
}
