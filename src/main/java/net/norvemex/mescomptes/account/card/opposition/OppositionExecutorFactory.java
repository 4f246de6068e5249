/*
 * A Dagger factory that produces the ValueHolder<OppositionView> for the opposition screen. get()
 * takes the main-thread executor from shellProvider and passes it to the module's
 * provideViewProxy. The factory caches nothing itself; the component wraps it in DoubleCheck so
 * only one holder exists per component.
 */
package net.norvemex.mescomptes.account.card.opposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.card.opposition.OppositionView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class OppositionExecutorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<OppositionView>> {
    public final CardOppositionModule module;
    /**
     * Queried on every get(), so without DoubleCheck each call would build a new holder around the
     * executor current at that time.
     */
    public final javax.inject.Provider<MainThreadExecutor> shellProvider;

    public OppositionExecutorFactory(CardOppositionModule cardOppositionModule, javax.inject.Provider<MainThreadExecutor> shellProvider) {
        this.module = cardOppositionModule;
        this.shellProvider = shellProvider;
    }

    /**
     * Equivalent to the constructor. The generated component calls it when creating its provider.
     */
    public static OppositionExecutorFactory create(CardOppositionModule cardOppositionModule, javax.inject.Provider<MainThreadExecutor> shellProvider) {
        return new OppositionExecutorFactory(cardOppositionModule, shellProvider);
    }

    /**
     * Static so the component can call it directly; the module's result is passed through
     * Preconditions.checkNotNullFromProvides, so a null from provideViewProxy fails here, not later at use.
     */
    public static com.elnovex.executordecorator.ValueHolder<OppositionView> provide(CardOppositionModule cardOppositionModule, MainThreadExecutor shell) {
        return Preconditions.checkNotNullFromProvides(cardOppositionModule.provideViewProxy(shell));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<OppositionView> get() {
        // Resolves the executor first, so a null from the shell provider fails before the module
        // is asked for anything.
        return provide(this.module, this.shellProvider.get());
    }
}
