/*
 * Dagger factory that produces the help-services presenter. The ten providers are stored at
 * construction and resolved only inside get, each once per call. Their values are passed in order
 * to the module's createPresenter through the static providePresenter. The result goes through
 * Dagger's non-null check, so a null presenter throws NullPointerException instead of being
 * injected.
 */
package fr.lorveto.android.common.authentication.prehome.helpservices;

import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository;
import fr.lorveto.shared.android.helpandservices.HelpUrlBuilder;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class HelpServicesFactory2 implements dagger.internal.Factory<HelpServicesContract> {
    public final HelpServicesFactory module;
    /**
     * Executor handed to the presenter; which thread it runs on is decided by its binding, not
     * here.
     */
    public final Provider<Executor> executorProvider;
    /**
     * Resolved on each get call, so the presenter receives whatever HelpServicesView the provider
     * returns at that moment.
     */
    public final Provider<HelpServicesView> helpServicesViewProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;
    public final Provider<UserStorageRepository> userStorageRepositoryProvider;
    public final Provider<DeviceInfoManager> deviceInfoManagerProvider;
    public final Provider<ApplicationName> applicationNameProvider;
    public final Provider<String> activityNameProvider;
    public final Provider<HelpUrlBuilder> helpUrlBuilderProvider;
    public final Provider<EndPointResolver> endPointResolverProvider;

    /**
     * Only stores the providers; nothing is resolved or created until get is called.
     */
    public HelpServicesFactory2(HelpServicesFactory helpServicesFactory, Provider<Executor> executor, Provider<HelpServicesView> helpServicesView, Provider<FeatureFlipper> helpServicesFeatureFlipper, Provider<UserStorageRepository> userStorageRepository, Provider<DeviceInfoManager> deviceInfoManager, Provider<ApplicationName> applicationName, Provider<String> activityName, Provider<HelpUrlBuilder> helpUrlBuilder, Provider<EndPointResolver> endPointResolver) {
        this.module = helpServicesFactory;
        this.executorProvider = executor;
        this.helpServicesViewProvider = helpServicesView;
        this.featureFlipperProvider = helpServicesFeatureFlipper;
        this.userStorageRepositoryProvider = userStorageRepository;
        this.deviceInfoManagerProvider = deviceInfoManager;
        this.applicationNameProvider = applicationName;
        this.activityNameProvider = activityName;
        this.helpUrlBuilderProvider = helpUrlBuilder;
        this.endPointResolverProvider = endPointResolver;
    }

    /**
     * Argument order must match createPresenter's parameters: executor, view, feature flipper,
     * user storage, device info, application name, activity name, help URL builder and end point
     * resolver.
     */
    public static HelpServicesContract providePresenter(HelpServicesFactory helpServicesFactory, Executor executor, HelpServicesView helpServicesView, FeatureFlipper helpServicesFeatureFlipper, UserStorageRepository userStorageRepository, DeviceInfoManager deviceInfoManager, ApplicationName applicationName, String activityName, HelpUrlBuilder helpUrlBuilder, EndPointResolver endPointResolver) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(helpServicesFactory.createPresenter(executor, helpServicesView, helpServicesFeatureFlipper, userStorageRepository, deviceInfoManager, applicationName, activityName, helpUrlBuilder, endPointResolver));
    }

    @Override
    public HelpServicesContract get() {
        // Providers are resolved left to right in the argument list before createPresenter runs,
        // so a provider that throws stops the build before the module is called.
        return providePresenter(this.module, this.executorProvider.get(), this.helpServicesViewProvider.get(), this.featureFlipperProvider.get(), this.userStorageRepositoryProvider.get(), this.deviceInfoManagerProvider.get(), this.applicationNameProvider.get(), this.activityNameProvider.get(), this.helpUrlBuilderProvider.get(), this.endPointResolverProvider.get());
    }
}
