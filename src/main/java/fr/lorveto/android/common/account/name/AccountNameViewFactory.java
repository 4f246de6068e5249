package fr.lorveto.android.common.account.name;

import dagger.internal.Factory;

/**
 * Exposes the decorator as the presenter's view.
 */
public final class AccountNameViewFactory implements Factory<AccountNameView> {
    public static AccountNameView provideView(AccountNameModule module, com.elnovex.executordecorator.a<AccountNameView> viewDecorator) {
        return dagger.internal.c.e(module.unwrapView(viewDecorator));
    }
}
