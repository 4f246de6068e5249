package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} class for {@link DashboardView} instances.
 * <p>
 * This class supports the Dagger 2 dependency injection framework; it is not intended for use in
 * application code.  Please see {@link DashboardModule} for details.
 */
public final class PresenterFactory implements Factory<DashboardView> {
    public final DashboardModule module;
    /**
     * Provides the decorated view that unwrapPresenterView turns into the DashboardView.
     */
    public final Provider<com.elnovex.executordecorator.ValueHolder<DashboardView>> decoratedPresenterProvider;

    public PresenterFactory(DashboardModule module, Provider<com.elnovex.executordecorator.ValueHolder<DashboardView>> decoratedPresenterProvider) {
        this.module = module;
        this.decoratedPresenterProvider = decoratedPresenterProvider;
    }

    @Override
    public DashboardView get() {
        // Asks the provider anew on each get(); nothing is cached in this factory.
        return providePresenter(module, decoratedPresenterProvider.get());
    }

    public static PresenterFactory create(DashboardModule module, Provider<com.elnovex.executordecorator.ValueHolder<DashboardView>> decoratedPresenterProvider) {
        return new PresenterFactory(module, decoratedPresenterProvider);
    }

    /**
     * Static so generated components can call the module directly without creating a factory.
     */
    public static DashboardView providePresenter(DashboardModule instance, com.elnovex.executordecorator.ValueHolder<DashboardView> decoratedPresenterProvider) {
        return Preconditions.checkNotNullFromProvides(instance.unwrapPresenterView(decoratedPresenterProvider));
    }
}
