/*
 * Supplies the AccountSelectorView obtained from an AccountSelectorHolder to dependency injection,
 * and rejects a null result.
 */
package fr.lorveto.transfer.configuration.accountselector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorView;

public final class AccountSelectorFactory {
    public static AccountSelectorView provideAccountSelector(AccountSelectorHolder accountSelectorHolder) {
        // If the holder returns null, a NullPointerException is thrown here and the null never
        // reaches the injection site.
        return Preconditions.checkNotNullFromProvides(accountSelectorHolder.getAccountSelectorView());
    }
}
