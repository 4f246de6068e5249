package fr.lorveto.android.common.profile.balance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unwraps the decorator holder into the BalanceView that presenters receive.
 */
public final class BalanceViewFactory {
    public static BalanceView provide(BalanceModule module, com.elnovex.executordecorator.ValueHolder<BalanceView> valueHolder) {
        // The returned view is whatever the holder's getDecorated() yields, and it must not be null.
        return Preconditions.checkNotNullFromProvides(module.unwrapView(valueHolder));
    }
}
