package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

/**
 * A factory for the decorated {@link DashboardView}. Calling {@link #get()} is equivalent
 * to calling {@link DashboardModule#createPresenterViewDecorator(MainThreadExecutor)}.
 * <p>
 * This class supports the Dagger 2 dependency injection framework; it is not intended for use in
 * application code.  Please see {@link DashboardModule} for details.
 */
public final class DecoratedPresenterFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DashboardView>> {
    public final DashboardModule module;
    /**
     * Despite its name, it supplies the MainThreadExecutor handed to createPresenterViewDecorator.
     */
    public final Provider<MainThreadExecutor> sessionProvider;

    public DecoratedPresenterFactory(DashboardModule module, Provider<MainThreadExecutor> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DashboardView> get() {
        // Nothing is cached here: each get() asks the provider again and builds a new decorator
        // through the module.
        return provideDecoratedPresenter(module, sessionProvider.get());
    }

    /**
     * Only wraps its arguments; no instance is created until get() is called.
     */
    public static DecoratedPresenterFactory create(DashboardModule module, Provider<MainThreadExecutor> sessionProvider) {
        return new DecoratedPresenterFactory(module, sessionProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<DashboardView> provideDecoratedPresenter(DashboardModule instance, MainThreadExecutor sessionProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createPresenterViewDecorator(sessionProvider));
    }
}
