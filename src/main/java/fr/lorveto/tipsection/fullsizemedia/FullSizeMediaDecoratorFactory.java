/*
 * Provides a ValueHolder of FullSizeMediaView built by
 * FullSizeMediaModule.createExecutorDecorator() from the main-thread executor. ValueHolder exposes
 * setValue() and getDecorated(), so the target view can be set after the holder is injected. get()
 * fetches the executor from its provider on each call.
 */
package fr.lorveto.tipsection.fullsizemedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView;
import javax.inject.Provider;

public final class FullSizeMediaDecoratorFactory
        implements Factory<com.elnovex.executordecorator.ValueHolder<FullSizeMediaView>> {
    public final Provider<MainThreadExecutor> appExecutorsProvider;

    public FullSizeMediaDecoratorFactory(Provider<MainThreadExecutor> appExecutorsProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
    }

    /**
     * Wraps the provider without calling it; the executor is only fetched when get() runs.
     */
    public static FullSizeMediaDecoratorFactory create(Provider<MainThreadExecutor> appExecutorsProvider) {
        return new FullSizeMediaDecoratorFactory(appExecutorsProvider);
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<FullSizeMediaView> get() {
        return provideDecorator(appExecutorsProvider.get());
    }

    public static com.elnovex.executordecorator.ValueHolder<FullSizeMediaView> provideDecorator(
            MainThreadExecutor mainThreadExecutor) {
        // A null from the module is rejected with a NullPointerException before it reaches
        // injected code.
        return Preconditions.checkNotNullFromProvides(FullSizeMediaModule.createExecutorDecorator(mainThreadExecutor));
    }
}
