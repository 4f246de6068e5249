package fr.lorveto.mobileo.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.account.infrastructure.AccountView;

/**
 * Supplies the AccountView held by AccountModule.
 */
public final class AccountServiceFactory {
    public static AccountView provideAccountService(AccountModule accountModule) {
        // The module's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(accountModule.getView());
    }
}
