/*
 * Provides the CheckView by asking the module to unwrap the value holder; a null result throws
 * NullPointerException.
 */
package fr.lorveto.android.common.account.operation.check;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Preconditions;

public final class CheckPresenterFactory {
    public static CheckView provideCheckPresenter(final CheckingModule module, final ValueHolder<CheckView> decorator) {
        return Preconditions.checkNotNullFromProvides(module.unwrapView(decorator));
    }
}
