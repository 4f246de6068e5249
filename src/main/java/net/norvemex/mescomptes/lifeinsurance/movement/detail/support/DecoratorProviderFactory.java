/*
 * Dagger factory for the view decorator. get pulls the main-thread executor from its provider and
 * passes it to the module's provideViewDecorator, which returns a new DecoratorPresenter on each
 * call. The component wraps this factory in DoubleCheck, so one component hands out a single
 * decorator to all its users.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.lifeinsurance.movement.detail.support.MovementDetailSupportView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class DecoratorProviderFactory
        implements Factory<com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView>> {
    public final SupportModule module;

    public final Provider<MainThreadExecutor> sharedProvider;

    public DecoratorProviderFactory(SupportModule module,
            Provider<MainThreadExecutor> sharedProvider) {
        this.module = module;
        this.sharedProvider = sharedProvider;
    }

    public static DecoratorProviderFactory create(SupportModule module,
            Provider<MainThreadExecutor> sharedProvider) {
        return new DecoratorProviderFactory(module, sharedProvider);
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> get() {
        return proxyProvideViewDecorator(module, sharedProvider.get());
    }

    public static com.elnovex.executordecorator.ValueHolder<MovementDetailSupportView> proxyProvideViewDecorator(
            SupportModule module, MainThreadExecutor shared) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null holder.
        return Preconditions.checkNotNullFromProvides(module.provideViewDecorator(shared));
    }
}
