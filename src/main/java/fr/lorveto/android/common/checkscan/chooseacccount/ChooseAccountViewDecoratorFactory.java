/*
 * Provides the value holder that wraps the choose-account view, built by the module's
 * createViewDecorator from a main-thread executor. The instance get() defers to the static
 * provideView, so injected and direct calls share one null check.
 */
package fr.lorveto.android.common.checkscan.chooseacccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ChooseAccountViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ChooseAccountView>> {
    public final ChooseAccountModule module;
    /**
     * Yields the MainThreadExecutor that is handed to createViewDecorator, not a view, each time
     * get() runs.
     */
    public final Provider<MainThreadExecutor> viewProvider;

    public ChooseAccountViewDecoratorFactory(ChooseAccountModule chooseAccountModule, Provider<MainThreadExecutor> provider) {
        this.module = chooseAccountModule;
        this.viewProvider = provider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ChooseAccountView> get() {
        return provideView(module, viewProvider.get());
    }

    /**
     * Returns a new factory rather than a holder; the executor provider is only queried when get()
     * runs.
     */
    public static ChooseAccountViewDecoratorFactory create(ChooseAccountModule module, Provider<MainThreadExecutor> provider) {
        return new ChooseAccountViewDecoratorFactory(module, provider);
    }

    public static com.elnovex.executordecorator.ValueHolder<ChooseAccountView> provideView(ChooseAccountModule chooseAccountModule,
                                                                                      MainThreadExecutor mainThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(chooseAccountModule.createViewDecorator(mainThreadExecutor));
    }
}
