/*
 * Builds a DashboardPresenter for Dagger by taking one value from each of twelve providers and
 * passing them, with the stored DashboardModule, to the module's createDashboardPresenter. create
 * only wraps the constructor. provideDashboardPresenter holds the module call, so callers that
 * already have plain instances can use it directly. get() resolves the providers in field order
 * and routes the values through provideDashboardPresenter, so a null from the module is never
 * returned to the caller.
 */
package net.norvemex.mescomptes.dashboard;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardRefreshDelegate;
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.WeakDashboardView;
import fr.lorveto.celebrus.slideshow.infrastructure.BannerPresenter;
import fr.lorveto.celebrus.slideshow.infrastructure.WeakBannerView;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class DashboardControllerFactory implements Factory<DashboardPresenter> {

    /**
     * The module is held directly rather than behind a provider, so every get() call uses the same
     * module object.
     */
    public final DashboardModule module;
    /**
     * Each provider is read only in get(). Wire them by their generic type, not by field name; for
     * example, presenterProvider supplies the DashboardView and cashbackProvider supplies the
     * WeakDashboardView.
     */
    public final Provider<DashboardWidgetInteractor> dashboardInteractorProvider;
    public final Provider<DashboardView> presenterProvider;
    public final Provider<SessionStore> sessionProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<DeviceInfoManager> managersProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;
    public final Provider<DateFormatter> formatterProvider;
    public final Provider<AccountsInteractor> comptesInteractorProvider;
    public final Provider<BannerPresenter> slideshowInteractorProvider;
    public final Provider<WeakBannerView> slideshowRepositoryProvider;
    public final Provider<DashboardRefreshDelegate> cashbackInteractorProvider;
    public final Provider<WeakDashboardView> cashbackProvider;

    /**
     * Stores the module and the providers without calling any of them, so nothing is resolved
     * until get() runs. No argument is checked here, so a null provider only fails when get()
     * dereferences it.
     */
    public DashboardControllerFactory(
            DashboardModule module,
            Provider<DashboardWidgetInteractor> dashboardInteractorProvider,
            Provider<DashboardView> presenterProvider,
            Provider<SessionStore> sessionProvider,
            Provider<Resources> resourcesProvider,
            Provider<DeviceInfoManager> managersProvider,
            Provider<FeatureFlipper> featureFlipperProvider,
            Provider<DateFormatter> formatterProvider,
            Provider<AccountsInteractor> comptesInteractorProvider,
            Provider<BannerPresenter> slideshowInteractorProvider,
            Provider<WeakBannerView> slideshowRepositoryProvider,
            Provider<DashboardRefreshDelegate> cashbackInteractorProvider,
            Provider<WeakDashboardView> cashbackProvider) {
        this.module = module;
        this.dashboardInteractorProvider = dashboardInteractorProvider;
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.managersProvider = managersProvider;
        this.featureFlipperProvider = featureFlipperProvider;
        this.formatterProvider = formatterProvider;
        this.comptesInteractorProvider = comptesInteractorProvider;
        this.slideshowInteractorProvider = slideshowInteractorProvider;
        this.slideshowRepositoryProvider = slideshowRepositoryProvider;
        this.cashbackInteractorProvider = cashbackInteractorProvider;
        this.cashbackProvider = cashbackProvider;
    }

    /**
     * Same as calling the constructor with the same arguments in the same order.
     */
    public static DashboardControllerFactory create(
            DashboardModule module,
            Provider<DashboardWidgetInteractor> dashboardInteractorProvider,
            Provider<DashboardView> presenterProvider,
            Provider<SessionStore> sessionProvider,
            Provider<Resources> resourcesProvider,
            Provider<DeviceInfoManager> managersProvider,
            Provider<FeatureFlipper> featureFlipperProvider,
            Provider<DateFormatter> formatterProvider,
            Provider<AccountsInteractor> comptesInteractorProvider,
            Provider<BannerPresenter> slideshowInteractorProvider,
            Provider<WeakBannerView> slideshowRepositoryProvider,
            Provider<DashboardRefreshDelegate> cashbackInteractorProvider,
            Provider<WeakDashboardView> cashbackProvider) {
        return new DashboardControllerFactory(module, dashboardInteractorProvider, presenterProvider, sessionProvider, resourcesProvider, managersProvider, featureFlipperProvider, formatterProvider, comptesInteractorProvider, slideshowInteractorProvider, slideshowRepositoryProvider, cashbackInteractorProvider, cashbackProvider);
    }

    /**
     * Each argument goes to createDashboardPresenter in the order declared here. If the module
     * returns null, checkNotNullFromProvides throws a NullPointerException instead of handing the
     * null back.
     */
    public static DashboardPresenter provideDashboardPresenter(
            DashboardModule dashboardModule,
            DashboardWidgetInteractor dashboardInteractor,
            DashboardView view,
            SessionStore session,
            Resources resources,
            DeviceInfoManager manager,
            FeatureFlipper flipper,
            DateFormatter formatter,
            AccountsInteractor accounts,
            BannerPresenter slideshowInteractor,
            WeakBannerView slideshowRepository,
            DashboardRefreshDelegate cachbackInteractor,
            WeakDashboardView cashback) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(dashboardModule.createDashboardPresenter(dashboardInteractor, view, session, resources, manager, flipper, formatter, accounts, slideshowInteractor, slideshowRepository, cachbackInteractor, cashback));
    }

    /**
     * Each call asks every provider for a value again, from dashboardInteractorProvider through
     * cashbackProvider. Whether two calls share instances therefore depends on how those providers
     * are scoped. A provider that throws stops the build before the module is called.
     */
    @Override
    public DashboardPresenter get() {
        return provideDashboardPresenter(this.module, this.dashboardInteractorProvider.get(), this.presenterProvider.get(), this.sessionProvider.get(), this.resourcesProvider.get(), this.managersProvider.get(), this.featureFlipperProvider.get(), this.formatterProvider.get(), this.comptesInteractorProvider.get(), this.slideshowInteractorProvider.get(), this.slideshowRepositoryProvider.get(), this.cashbackInteractorProvider.get(), this.cashbackProvider.get());
    }
}
