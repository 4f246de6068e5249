/*
 * Builds the object graph for the fingerprint activation activity. The builder takes the required
 * MainComponent, defaults the FingerprintActivationModule, and constructs the component, whose
 * constructor sets up two cached ValueHolder providers. inject() then builds each collaborator
 * from the MainComponent's getters and the module's factory methods. It writes them into the
 * activity through the base, authenticated and green injectors, and the fingerprint injector last.
 * Apart from the two holders, the component caches nothing: every create method runs again on each
 * call.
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

public final class FingerprintActivationComponentFactory {
    /**
     * Returns a new, empty builder each time; mainComponent must be set on it before build().
     */
    public static FingerprintActivationComponentBuilder builder() {
        return new FingerprintActivationComponentBuilder();
    }

    /**
     * Implements FingerprintInjector. One instance holds the MainComponent and module it was built
     * with and serves inject() calls for FingerprintActivationActivity.
     */
    public static final class FingerprintActivationComponentImpl implements FingerprintInjector {
        public final FingerprintActivationComponentImpl selfReference;
        public final fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModule;
        public final net.norvemex.mescomptes.main.MainComponent mainComponent;
        /**
         * Set during initializeProviders and not cached, so each get() asks the MainComponent for
         * its main-thread executor again.
         */
        public Provider<MainThreadExecutor> sharedProvider;
        /**
         * Read by createDeviceSecureManager, which wraps the holder as a DeviceSecureView, and by
         * injectFingerprintActivationActivity, which stores it on the activity.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<DeviceSecureView>> deviceSecureProvider;
        /**
         * Read by createActivationInteractor, which wraps the holder as an ActivationView for the
         * presenter, and stored on the activity as viewDecorator.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ActivationView>> activationProvider;

        /**
         * Stores both arguments before initializeProviders runs. The provider fields must be set
         * here because the view-wrapping create methods and inject() read them.
         */
        public FingerprintActivationComponentImpl(fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModuleParam, net.norvemex.mescomptes.main.MainComponent mainComponentParam) {
            this.selfReference = this;
            this.mainComponent = mainComponentParam;
            this.activationModule = activationModuleParam;
            initializeProviders(activationModuleParam, mainComponentParam);
        }

        public final void initializeProviders(fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModuleParam, net.norvemex.mescomptes.main.MainComponent mainComponentParam) {
            // Wrapping with DoubleCheck.provider makes the decorator a per-component single
            // instance, so the activity and the view factories get the same object.
            this.deviceSecureProvider = dagger.internal.DoubleCheck.provider(ExecutorDeviceSecureFactory.create(activationModuleParam, sharedProvider = new SharedProviderFactory(mainComponentParam)));
            // Must follow the line above, because sharedProvider is assigned inside that
            // expression; running this first would pass null to ExecutorActivationViewFactory.
            this.activationProvider = dagger.internal.DoubleCheck.provider(ExecutorActivationViewFactory.create(activationModuleParam, sharedProvider));
        }

        @Override
        public void inject(FingerprintActivationActivity targetInstance) {
            // Delegates to injectFingerprintActivationActivity and drops the returned value, which
            // is the same object passed in.
            injectFingerprintActivationActivity(targetInstance);
        }

        /**
         * Each call builds a new FingerprintChecker from the MainComponent's context and throws if
         * that context is null.
         */
        public final fr.lorveto.android.common.fingerprint.FingerprintChecker createFingerprintManager() {
            return new fr.lorveto.android.common.fingerprint.FingerprintChecker(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final fr.lorveto.android.common.fingerprint.KeyguardDeviceSecurityChecker createFingerprintHelper() {
            return new fr.lorveto.android.common.fingerprint.KeyguardDeviceSecurityChecker(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        public final BatchManager createBatchService() {
            // Only getEnvironment() goes through the null check; the other four MainComponent
            // values are passed to the BatchManager constructor as returned.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        public final FingerprintStoreRepository createFingerprintRepository() {
            // Takes the same three MainComponent dependencies as createFingerprintRepositoryCore
            // but goes through FingerprintRepositoryFactory, yielding a
            // FingerprintStoreRepository.
            return FingerprintRepositoryFactory.newInstance(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final FingerprintHashRepository createFingerprintRepositoryCore() {
            return FingerprintStoreFactory.newInstance(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final FingerprintInteractor createFingerprintInteractor() {
            // Builds a fresh hash repository and store repository on each call and combines them
            // with the credential, key store, session and user dependencies. The argument order
            // follows ActivationInteractorFactory.newInstance, with the hash repository first.
            return ActivationInteractorFactory.newInstance(activationModule, createFingerprintRepositoryCore(), createFingerprintRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getKeyStoreManager()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()));
        }

        public final ActivationPresenter createActivationPresenter() {
            // Assembles the presenter from the executor, an ActivationView wrapping the cached
            // holder, a new FingerprintInteractor and the error provider. The executor and error
            // provider throw if the MainComponent returns null.
            return ActivationPresenterFactory.create(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createActivationInteractor(), createFingerprintInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        public final ActivationView createActivationInteractor() {
            // Wraps the cached ValueHolder from activationProvider, so the view given to the
            // presenter and the holder stored on the activity share one underlying holder.
            return ActivationViewFactory.create(activationModule, activationProvider.get());
        }

        public final FingerprintAuthenticator createFingerprintProfile() {
            // Combines a new FingerprintChecker and a new KeyguardDeviceSecurityChecker, each
            // built from the MainComponent context, with the feature flipper.
            return new FingerprintAuthenticator(createFingerprintManager(), createFingerprintHelper(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final DeviceSecureAction createDeviceSecureInteractor() {
            // Builds the DeviceSecureAction from the executor, a DeviceSecureView that wraps the
            // cached device-secure holder, and a new FingerprintAuthenticator.
            return DeviceSecureFactory.create(activationModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createDeviceSecureManager(), createFingerprintProfile());
        }

        public final DeviceSecureView createDeviceSecureManager() {
            return DeviceSecureCallbackFactory.create(activationModule, deviceSecureProvider.get());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationManager() {
            // The rating presenter receives a new NotationInteractor built from the tag and save
            // repositories, plus both executors and the feature flipper.
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenService() {
            // Each call creates a new EndPointResolver from the data source factory and the
            // MainComponent's endpoint resolver.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        public final FingerprintActivationActivity injectFingerprintActivationActivity(FingerprintActivationActivity instance) {
            // Fills the base, authenticated and green fields first and the fingerprint-specific
            // fields last. Any MainComponent getter returning null stops injection part-way with a
            // NullPointerException, and fields set before that point stay set.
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
            // Calls createBatchService again, so this field gets a different BatchManager from the
            // one injected by injectBatch.
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The device-secure action and the presenter are built here, after the cached
            // providers exist, and each builds its own interactors and view wrappers.
            FingerprintActivationActivityInjector.injectDeviceSecureService(instance, createDeviceSecureInteractor());
            FingerprintActivationActivityInjector.injectPresenter(instance, createActivationPresenter());
            // These two get() calls return the cached holders already wrapped inside the presenter
            // and the device-secure action, so the activity sees the same objects.
            FingerprintActivationActivityInjector.injectActivationProvider(instance, activationProvider.get());
            FingerprintActivationActivityInjector.injectDeviceSecureProvider(instance, deviceSecureProvider.get());
            return instance;
        }

        /**
         * Provider that reads the main-thread executor from the MainComponent on every get() and
         * throws if it is null. It holds no value of its own.
         */
        public static final class SharedProviderFactory implements Provider<MainThreadExecutor> {
            public final net.norvemex.mescomptes.main.MainComponent mainComponent;

            public SharedProviderFactory(net.norvemex.mescomptes.main.MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    public static final class FingerprintActivationComponentBuilder {
        /**
         * The builder has no method for this field, so it stays null unless assigned directly, and
         * build() then supplies a default module.
         */
        public fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule activationModule;
        public net.norvemex.mescomptes.main.MainComponent mainComponent;

        public FingerprintActivationComponentBuilder() {}

        /**
         * Preconditions.checkNotNull rejects a null component right away, at the point of the call.
         */
        public FingerprintActivationComponentBuilder mainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Fills in a default module when none was assigned, then requires mainComponent: calling
         * build() without mainComponent(...) throws IllegalStateException. Each call returns a new
         * component, so cached holders are not shared across builds.
         */
        public FingerprintInjector build() {
            if (activationModule == null) {
                this.activationModule = new fr.lorveto.android.common.fingerprint.activation.FingerprintActivationModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, net.norvemex.mescomptes.main.MainComponent.class);
            return new FingerprintActivationComponentImpl(activationModule, mainComponent);
        }
    }
}
