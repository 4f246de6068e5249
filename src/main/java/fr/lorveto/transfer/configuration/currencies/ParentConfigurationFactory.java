/*
 * Supplies the ParentView obtained from a CurrencyScreenHolder to dependency injection, and
 * rejects a null result.
 */
package fr.lorveto.transfer.configuration.currencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.parent.ParentView;

public final class ParentConfigurationFactory {
    public static ParentView provideParentConfiguration(CurrencyScreenHolder currencyScreenHolder) {
        // A null view throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(currencyScreenHolder.getView());
    }
}
