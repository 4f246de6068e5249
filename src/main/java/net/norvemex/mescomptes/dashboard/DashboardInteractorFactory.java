/*
 * Dagger factory that exposes a DashboardPresenter as a DashboardLoader. get() takes the presenter
 * from its provider and passes it to DashboardModule.bindDashboardPresenter, and the static proxy
 * throws a NullPointerException if the module returns null.
 * DashboardInjector.setDashboardPresenter then stores the loader in the fragment.
 */
package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardInteractorFactory implements Factory<DashboardLoader> {
    public final DashboardModule module;
    /**
     * Resolved in get() on every call, so the presenter is not created when the factory is.
     */
    public final Provider<DashboardPresenter> presenterSource;

    public DashboardInteractorFactory(DashboardModule module, Provider<DashboardPresenter> presenterSource) {
        this.module = module;
        this.presenterSource = presenterSource;
    }

    public static DashboardInteractorFactory create(DashboardModule module, Provider<DashboardPresenter> presenterSource) {
        return new DashboardInteractorFactory(module, presenterSource);
    }

    /**
     * The result of provideDashboardLoader passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DashboardLoader proxyProvideDashboardPresenter(DashboardModule instance, DashboardPresenter presenterSource) {
        return Preconditions.checkNotNullFromProvides(instance.bindDashboardPresenter(presenterSource));
    }

    @Override
    public DashboardLoader get() {
        return proxyProvideDashboardPresenter(this.module, this.presenterSource.get());
    }
}
