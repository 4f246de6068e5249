/*
 * Dagger factory that yields a ValueHolder of HomeView2, built by
 * HomeModule.createExecutorDecorator from a MainThreadExecutor. get takes an executor from the
 * provider on every call and delegates to the static providePresenter, which can also be called
 * directly with an executor already in hand. Nothing is cached, and a null result from the module
 * raises NullPointerException.
 */
package net.norvemex.mescomptes.home;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class HomePresenterFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<HomeView2>> {
    public final HomeModule homeModule;
    public final Provider<MainThreadExecutor> contextProvider;

    public HomePresenterFactory(HomeModule argumentsModule, Provider<MainThreadExecutor> contextProvider) {
        this.homeModule = argumentsModule;
        this.contextProvider = contextProvider;
    }

    public static HomePresenterFactory create(HomeModule argumentsModule, Provider<MainThreadExecutor> contextProvider) {
        return new HomePresenterFactory(argumentsModule, contextProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<HomeView2> providePresenter(HomeModule argumentsModule, MainThreadExecutor context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(argumentsModule.createExecutorDecorator(context));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<HomeView2> get() {
        return providePresenter(this.homeModule, this.contextProvider.get());
    }
}
