/*
 * Dagger factory for the WeatherView holder. get fetches the MainThreadExecutor from its provider
 * and passes it to WeatherModule.createViewDecorator, and Preconditions turns a null result into a
 * NullPointerException.
 */
package fr.lorveto.android.common.profile.weather;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class WeatherDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<WeatherView>> {
    public final WeatherModule module;
    public final Provider<MainThreadExecutor> contextProvider;

    public WeatherDecoratorFactory(WeatherModule module, Provider<MainThreadExecutor> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static WeatherDecoratorFactory create(WeatherModule module, Provider<MainThreadExecutor> contextProvider) {
        return new WeatherDecoratorFactory(module, contextProvider);
    }

    /**
     * Static form for callers that already have the module and executor, bypassing the provider.
     */
    public static com.elnovex.executordecorator.ValueHolder<WeatherView> provideDecorator(WeatherModule module, MainThreadExecutor context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewDecorator(context));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<WeatherView> get() {
        return provideDecorator(module, this.contextProvider.get());
    }
}
