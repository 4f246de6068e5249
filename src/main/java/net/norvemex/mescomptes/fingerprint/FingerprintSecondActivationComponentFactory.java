/*
 * Assembles the dependencies of FingerprintActivationActivity for a component exposed as
 * DeviceSecureInjector. The builder needs a MainComponent, supplies a default
 * FingerprintActivationModule, and hands both to the component constructor, which creates the two
 * cached ValueHolder providers. On inject(), the component constructs each collaborator from
 * MainComponent getters and the module's factories and stores it on the activity. The base
 * injectors run first and the fingerprint fields are set last. Apart from the two holders, nothing
 * is kept between calls.
 */
package net.norvemex.mescomptes.fingerprint;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.fingerprint.activation.ActivationInteractorFactory;
import fr.lorveto.android.common.fingerprint.activation.ActivationPresenter;
import fr.lorveto.android.common.fingerprint.activation.ActivationPresenterFactory;
import fr.lorveto.android.common.fingerprint.activation.ActivationView;
import fr.lorveto.android.common.fingerprint.activation.ActivationViewFactory;
import fr.lorveto.android.common.fingerprint.activation.DeviceSecureCallbackFactory;
import fr.lorveto.android.common.fingerprint.activation.DeviceSecureFactory;
import fr.lorveto.android.common.fingerprint.activation.ExecutorActivationViewFactory;
import fr.lorveto.android.common.fingerprint.activation.ExecutorDeviceSecureFactory;
import fr.lorveto.android.common.fingerprint.activation.FingerprintRepositoryFactory;
import fr.lorveto.android.common.fingerprint.activation.FingerprintStoreFactory;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureAction;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.fingerprint.FingerprintHashRepository;
import fr.lorveto.core.repository.fingerprint.FingerprintStoreRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;

public final class FingerprintSecondActivationComponentFactory {
    /**
     * Each call starts a fresh builder; build() fails unless mainComponent is supplied first.
     */
    public static FingerprintSecondActivationComponentBuilder builder() {
        return new FingerprintSecondActivationComponentBuilder();
    }

    /**
     * One instance keeps the module and MainComponent given at build time. It uses them for every
     * inject(FingerprintActivationActivity) request made through DeviceSecureInjector.
     */
    public static final class FingerprintSecondActivationComponentImpl implements DeviceSecureInjector {
        public final FingerprintSecondActivationComponentImpl selfReference;
        public final fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModule;
        public final net.norvemex.mescomptes.main.MainComponent mainComponent;
        /**
         * Assigned inside initializeProviders and has no caching, so the main-thread executor is
         * fetched from the MainComponent each time it is resolved.
         */
        public Provider<MainThreadExecutor> sharedProvider;
        /**
         * Consumed by createDeviceSecureManager, which wraps it as a DeviceSecureView, and by the
         * activity injection, which assigns it to deviceSecureViewDecorator.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<DeviceSecureView>> deviceSecureProvider;
        /**
         * Consumed by createActivationInteractor for the presenter's ActivationView and assigned
         * to the activity's viewDecorator during injection.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ActivationView>> activationProvider;

        /**
         * Both arguments are stored before initializeProviders is called. The providers it creates
         * are needed by the view-wrapping create methods and by inject().
         */
        public FingerprintSecondActivationComponentImpl(fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModuleParam, net.norvemex.mescomptes.main.MainComponent mainComponentParam) {
            this.selfReference = this;
            this.mainComponent = mainComponentParam;
            this.activationModule = activationModuleParam;
            initializeProviders(activationModuleParam, mainComponentParam);
        }

        public final void initializeProviders(fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModuleParam, net.norvemex.mescomptes.main.MainComponent mainComponentParam) {
            // Scoping with DoubleCheck.provider gives one decorator per component, shared by the
            // presenters and the activity.
            this.deviceSecureProvider = dagger.internal.DoubleCheck.provider(ExecutorDeviceSecureFactory.create(activationModuleParam, sharedProvider = new SecondSharedProviderFactory(mainComponentParam)));
            // Depends on the statement above having assigned sharedProvider; swapping the two
            // would hand ExecutorActivationViewFactory a null executor provider.
            this.activationProvider = dagger.internal.DoubleCheck.provider(ExecutorActivationViewFactory.create(activationModuleParam, sharedProvider));
        }

        @Override
        public void inject(FingerprintActivationActivity targetInstance) {
            // The returned activity is the argument itself, so ignoring it loses nothing.
            injectFingerprintActivationActivity(targetInstance);
        }

        public final fr.lorveto.android.common.fingerprint.FingerprintChecker createFingerprintManager() {
            // Creates a new FingerprintChecker per call from the MainComponent context; a null
            // context throws before construction.
            return new fr.lorveto.android.common.fingerprint.FingerprintChecker(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final fr.lorveto.android.common.fingerprint.KeyguardDeviceSecurityChecker createFingerprintHelper() {
            // Uses the same context source as createFingerprintManager, and both checkers are
            // created anew whenever createFingerprintProfile runs.
            return new fr.lorveto.android.common.fingerprint.KeyguardDeviceSecurityChecker(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final BatchManager createBatchService() {
            // Only getEnvironment() goes through the null check; the remaining four MainComponent
            // values reach the BatchManager constructor as returned.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final FingerprintStoreRepository createFingerprintRepository() {
            // Shares its three inputs with createFingerprintRepositoryCore; only the module
            // factory differs, and it yields a FingerprintStoreRepository.
            return FingerprintRepositoryFactory.newInstance(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final FingerprintHashRepository createFingerprintRepositoryCore() {
            return FingerprintStoreFactory.newInstance(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final FingerprintInteractor createFingerprintInteractor() {
            // Every call constructs new hash and store repositories and passes them, hash first,
            // to ActivationInteractorFactory.newInstance together with the credentials, key store,
            // session and user dependencies.
            return ActivationInteractorFactory.newInstance(activationModule, createFingerprintRepositoryCore(), createFingerprintRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getKeyStoreManager()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()));
        }

        public final ActivationPresenter createActivationPresenter() {
            // The presenter gets the executor, an ActivationView around the cached holder, a
            // freshly built FingerprintInteractor and the error provider. A null executor or error
            // provider throws here.
            return ActivationPresenterFactory.create(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createActivationInteractor(), createFingerprintInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        public final ActivationView createActivationInteractor() {
            // Because activationProvider caches, the holder wrapped here is the one later stored
            // on the activity, which ties presenter and activity to one holder.
            return ActivationViewFactory.create(activationModule, activationProvider.get());
        }

        public final FingerprintAuthenticator createFingerprintProfile() {
            // Pairs a new FingerprintChecker and a new KeyguardDeviceSecurityChecker, built from
            // the same context, with the feature flipper.
            return new FingerprintAuthenticator(createFingerprintManager(), createFingerprintHelper(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final DeviceSecureAction createDeviceSecureInteractor() {
            // Built from the executor, a DeviceSecureView around the cached device-secure holder,
            // and a new FingerprintAuthenticator.
            return DeviceSecureFactory.create(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createDeviceSecureManager(), createFingerprintProfile());
        }

        public final DeviceSecureView createDeviceSecureManager() {
            return DeviceSecureCallbackFactory.create(activationModule, deviceSecureProvider.get());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationManager() {
            // The rating presenter takes a NotationInteractor made from the tag and save
            // repositories, the two executors and the feature flipper.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenService() {
            // Creates a new EndPointResolver per call from the data source factory and the
            // endpoint resolver getter.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        public final FingerprintActivationActivity injectFingerprintActivationActivity(FingerprintActivationActivity instance) {
            // Runs the base activity injector first, then the authenticated, green-themed and
            // green injectors, and sets the fingerprint fields last. A null from any MainComponent
            // getter raises NullPointerException part-way, and the fields set so far stay in
            // place.
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationManager());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // createBatchService runs a second time here, so the batch client and the batch field
            // set at the top hold distinct BatchManager objects.
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the action and the presenter triggers the whole fingerprint chain:
            // repositories, interactor, authenticator and both view wrappers.
            FingerprintActivationActivityInjector.injectDeviceSecureService(instance, createDeviceSecureInteractor());
            FingerprintActivationActivityInjector.injectPresenter(instance, createActivationPresenter());
            // get() on the cached providers returns the holders already wrapped inside the
            // presenter and the device-secure action.
            FingerprintActivationActivityInjector.injectActivationProvider(instance, activationProvider.get());
            FingerprintActivationActivityInjector.injectDeviceSecureProvider(instance, deviceSecureProvider.get());
            return instance;
        }

        /**
         * Reads the main-thread executor from the MainComponent on every get() and throws
         * NullPointerException if it is null; nothing is stored.
         */
        public static final class SecondSharedProviderFactory implements Provider<MainThreadExecutor> {
            public final net.norvemex.mescomptes.main.MainComponent mainComponent;

            public SecondSharedProviderFactory(net.norvemex.mescomptes.main.MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    public static final class FingerprintSecondActivationComponentBuilder {
        /**
         * The builder has no method for this field, so it is null unless assigned directly, and
         * build() then creates a default module.
         */
        public fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModule;
        public net.norvemex.mescomptes.main.MainComponent mainComponent;

        public FingerprintSecondActivationComponentBuilder() {}

        /**
         * A null argument is rejected immediately with NullPointerException rather than later at
         * build().
         */
        public FingerprintSecondActivationComponentBuilder mainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Supplies a default module if needed, then throws IllegalStateException when
         * mainComponent was never set. Every build returns an independent component with its own
         * cached holders.
         */
        public DeviceSecureInjector build() {
            if (activationModule == null) {
                this.activationModule = new fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, net.norvemex.mescomptes.main.MainComponent.class);
            return new FingerprintSecondActivationComponentImpl(activationModule, mainComponent);
        }
    }
}
