/*
 * Dagger component that injects a BaseFragment with a device manager, an analytics tracker and a
 * main-thread executor. The Builder requires an AppModule before build(). SharedComponentImpl then
 * wires its providers from that module in initialize, caching most of them in DoubleCheck.
 * inject() passes the fragment to injectBaseFragment, which sets its fields through
 * AnalyticsInjector.
 */
package fr.lorveto.shared.android;

import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.analytics.AnalyticsReporter;
import fr.lorveto.shared.android.analytics.AnalyticsReporterFactory;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.analytics.AnalyticsTrackerFactory;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class DaggerSharedComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AppModule appModule;

    public Builder() {
    }

    public Builder setAppModule(AppModule appModule) {
      // Rejects null here, so the check in build() only catches a builder whose module was never
      // set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public FragmentInjector build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new SharedComponentImpl(appModule);
    }
  }

  public static final class SharedComponentImpl implements FragmentInjector {

    public final SharedComponentImpl sharedComponentImpl = this;

    public Provider<DeviceInfoManager> managersProvider;

    /**
     * Fully qualified because the unimported AnalyticsTracker name in this class means the
     * same-package type that handlerProvider uses.
     */
    public Provider<fr.lorveto.shared.android.analytics.AnalyticsTracker> analyticsProvider;

    public Provider<AnalyticsTracker2> analyticsManagerProvider;

    public Provider<MainThreadExecutor> executorProvider;

    public Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

    public Provider<AnalyticsTracker> handlerProvider;

    public Provider<AnalyticsReporter> analyticsKitProvider;

    public SharedComponentImpl(AppModule appModuleParam) {
      initialize(appModuleParam);

    }

    /**
     * Order matters: each provider must be assigned before the one that depends on it.
     * DoubleCheck.provider wraps a provider so it is created once.
     */
    public final void initialize(final AppModule appModuleParam) {
      this.googleApiAvailabilityProvider = dagger.internal.DoubleCheck.provider(GoogleApiAvailabilityFactory.create(appModuleParam));
      // Receives the cached Google API availability provider, so the device manager and any other
      // reader share one instance.
      this.managersProvider = dagger.internal.DoubleCheck.provider(ManagersFactory.create(appModuleParam, googleApiAvailabilityProvider));
      // Unscoped, so every read calls the module again; its only reader here is the
      // DoubleCheck-wrapped factory built below.
      this.analyticsProvider = AnalyticsManagerFactory.create(appModuleParam);
      // Also unscoped; its only reader is the cached AnalyticsReporterFactory provider.
      this.handlerProvider = AnalyticsTrackerProviderFactory.create(appModuleParam);
      this.analyticsKitProvider = dagger.internal.DoubleCheck.provider(AnalyticsReporterFactory.create(handlerProvider));
      this.analyticsManagerProvider = dagger.internal.DoubleCheck.provider(AnalyticsTrackerFactory.create(analyticsProvider, analyticsKitProvider));
      this.executorProvider = dagger.internal.DoubleCheck.provider(MainThreadExecutorFactory.create(appModuleParam));
    }

    public final BaseFragment injectBaseFragment(BaseFragment instance) {
      // Each of these three providers is DoubleCheck-wrapped, so every injected fragment receives
      // the objects made on the first call.
      AnalyticsInjector.injectManagers(instance, managersProvider.get());
      AnalyticsInjector.injectAnalytics(instance, analyticsManagerProvider.get());
      AnalyticsInjector.injectExecutor(instance, executorProvider.get());
      return instance;
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }
  }
}
