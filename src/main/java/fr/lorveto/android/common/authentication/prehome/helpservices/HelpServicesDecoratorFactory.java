/*
 * Dagger factory that builds the executor-backed ValueHolder for the help-services view by handing
 * the main-thread executor to the module's decorateExecutor. get pulls an executor from its
 * provider on each call. The static provideViewDecorator applies Dagger's non-null check, so a
 * null from the module throws NullPointerException.
 */
package fr.lorveto.android.common.authentication.prehome.helpservices;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class HelpServicesDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<HelpServicesView>> {
    public final HelpServicesFactory module;
    public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

    public HelpServicesDecoratorFactory(HelpServicesFactory helpServicesFactory, Provider<MainThreadExecutor> mainThreadExecutor) {
        this.module = helpServicesFactory;
        this.mainThreadExecutorProvider = mainThreadExecutor;
    }

    /**
     * Static entry for building the factory; it only stores the two arguments.
     */
    public static HelpServicesDecoratorFactory create(HelpServicesFactory helpServicesFactory, Provider<MainThreadExecutor> mainThreadExecutor) {
        return new HelpServicesDecoratorFactory(helpServicesFactory, mainThreadExecutor);
    }

    public static com.elnovex.executordecorator.ValueHolder<HelpServicesView> provideViewDecorator(HelpServicesFactory helpServicesFactory, MainThreadExecutor mainThreadExecutor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(helpServicesFactory.decorateExecutor(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<HelpServicesView> get() {
        return provideViewDecorator(this.module, this.mainThreadExecutorProvider.get());
    }
}
