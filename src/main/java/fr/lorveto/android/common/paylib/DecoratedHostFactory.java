/*
 * Supplies the shared navigation-host holder for the Paylib component. Each get() pulls a
 * MainThreadExecutor from the injected provider and asks PaylibProvidesModule.decorateHost to wrap
 * it. The static provideHostProvider holds that logic so it can be called without a factory
 * instance. PaylibComponent wraps create() in a DoubleCheck, so one holder is built per component.
 */
package fr.lorveto.android.common.paylib;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class DecoratedHostFactory implements dagger.internal.Factory<ValueHolder<PaylibNavigationHost>> {
    private final PaylibProvidesModule module;

    private final javax.inject.Provider<MainThreadExecutor> sharedServiceProvider;

    public DecoratedHostFactory(PaylibProvidesModule module, javax.inject.Provider<MainThreadExecutor> sharedServiceProvider) {
        this.module = module;
        this.sharedServiceProvider = sharedServiceProvider;
    }

    @Override
    public ValueHolder<PaylibNavigationHost> get() {
        return provideHostProvider(module, sharedServiceProvider.get());
    }

    public static DecoratedHostFactory create(PaylibProvidesModule module, javax.inject.Provider<MainThreadExecutor> sharedServiceProvider) {
        return new DecoratedHostFactory(module, sharedServiceProvider);
    }

    public static ValueHolder<PaylibNavigationHost> provideHostProvider(PaylibProvidesModule instance, MainThreadExecutor sharedService) {
        // checkNotNullFromProvides throws if the module returns null, so a null holder never
        // reaches the delegate or the task.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.decorateHost(sharedService));
    }
}
