/*
 * Dagger factory for the ValueHolder of DisplayListener. get() takes the main-thread executor from
 * its provider and passes it to DashboardModule.createDashboardViewDecorator.
 * DashboardInjector.setDisplayModelPresenter stores the returned holder in the fragment, and
 * DisplayModelFactory unwraps it into a plain DisplayListener.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;

public final class ExecutorDisplayModelFactory implements Factory<com.elnovex.executordecorator.ValueHolder<DisplayListener>> {
    public final DashboardModule module;
    /**
     * Supplies the MainThreadExecutor given to the module. It is resolved on each get(), not at
     * construction.
     */
    public final Provider<MainThreadExecutor> shared;

    public ExecutorDisplayModelFactory(DashboardModule module, Provider<MainThreadExecutor> shared) {
        this.module = module;
        this.shared = shared;
    }

    public static ExecutorDisplayModelFactory create(DashboardModule module, Provider<MainThreadExecutor> shared) {
        return new ExecutorDisplayModelFactory(module, shared);
    }

    /**
     * The main-thread executor is handed to the module, which builds the decorator. The result
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static com.elnovex.executordecorator.ValueHolder<DisplayListener> proxyProvideExecutorDisplayModel(DashboardModule instance, MainThreadExecutor shared) {
        return Preconditions.checkNotNullFromProvides(instance.createDashboardViewDecorator(shared));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DisplayListener> get() {
        return proxyProvideExecutorDisplayModel(this.module, this.shared.get());
    }
}
