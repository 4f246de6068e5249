/*
 * Static provider that returns the view held by the decorator through unwrapView, and throws if it
 * is null.
 */
package fr.lorveto.android.common.account.name;


public final class AccountNameViewFactory {
    public static AccountNameView provideView(AccountNameModule module, com.elnovex.executordecorator.ValueHolder<AccountNameView> viewDecorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrapView(viewDecorator));
    }
}
