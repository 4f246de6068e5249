/*
 * Asks the module for the OppositionView built around a given holder, and throws
 * NullPointerException via checkNotNullFromProvides if the module returns null, so the failure
 * appears here rather than at first use.
 */
package net.norvemex.mescomptes.account.card.opposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.card.opposition.OppositionView;

public final class OppositionUnwrapFactory {
    public static OppositionView provideOppositionView(CardOppositionModule module, com.elnovex.executordecorator.ValueHolder<OppositionView> holder) {
        return Preconditions.checkNotNullFromProvides(module.provideOppositionView(holder));
    }
}
