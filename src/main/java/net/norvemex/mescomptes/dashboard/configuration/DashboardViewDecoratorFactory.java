/*
 * Dagger Factory that produces the executor-decorated view holder. Each get call reads a
 * MainThreadExecutor from the provider and asks the module for a new holder, so no instance is
 * cached here.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class DashboardViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView>> {
    public final DashboardConfigurationModule2 module;
    public final Provider<MainThreadExecutor> sourceProvider;

    public DashboardViewDecoratorFactory(DashboardConfigurationModule2 module, Provider<MainThreadExecutor> sourceProvider2) {
        this.module = module;
        this.sourceProvider = sourceProvider2;
    }

    public com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> get() {
        // The provider is queried on each call, not in the constructor, so the executor is looked
        // up only when a holder is requested.
        return proxyProvideViewDecorator(this.module, this.sourceProvider.get());
    }

    public static DashboardViewDecoratorFactory create(DashboardConfigurationModule2 module2, Provider<MainThreadExecutor> sourceProvider2) {
        return new DashboardViewDecoratorFactory(module2, sourceProvider2);
    }

    public static com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView> proxyProvideViewDecorator(DashboardConfigurationModule2 instance, MainThreadExecutor source) {
        // Rejects a null holder returned by the module.
        return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(source));
    }
}
