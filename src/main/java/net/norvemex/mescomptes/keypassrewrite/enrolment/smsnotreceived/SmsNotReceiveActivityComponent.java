/*
 * Wires KeypassRewriteSmsNotReceiveActivity in the same way as the OTP screen, but with a smaller
 * graph. The builder needs only the TA SDK module, defaulted when absent, and a mandatory
 * MainComponent. On onSmsNotReceiveActivity, the implementation injects the shared base,
 * authenticated and themed services, then two view models. Providers rebuild their objects on
 * every call, pulling from MainComponent through null-checked getters, so a null result throws
 * during injection. The screen's view model combines the SDK base interactor, a phone-number
 * status interactor over a session repository, and the error mapper.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper;
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels;
import fr.lorveto.keypass.rewrite.analytics.interactor.AnalyticsInteractor;
import fr.lorveto.keypass.rewrite.analytics.repository.AnalyticsRepository;
import fr.lorveto.keypass.rewrite.interactor.PhoneNumberStatusInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.BaseDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaDataSourceFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.TaSdkLogFormatter;
import fr.lorveto.keypass.rewrite.tasdkwrapper.WtaClientFactory;
import fr.lorveto.keypass.rewrite.tasdkwrapper.datasource.base.SdkDataSource;
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor;
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository;
import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.KeypassRewriteSmsNotReceivedViewModel;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class SmsNotReceiveActivityComponent {
    public static SmsNotReceiveActivityComponentBuilder builder() {
        return new SmsNotReceiveActivityComponentBuilder();
    }

    /**
     * Holds only the SDK module and MainComponent. Per injection, wtaClient is called once,
     * through the baseInteractor of smsNotReceivedViewModel. Two AnalyticsInteractor objects are
     * built: one in rewriteService and one in analyticsViewModel.
     */
    public static final class SmsNotReceiveActivityComponentImpl implements SmsNotReceiveActivityCallback {
        public final SmsNotReceiveActivityComponentImpl self = this;


        public final TaDataSourceFactory tasdkWrapperModule;

        public final MainComponent mainComponent;

        /**
         * No null checks here; build guarantees both values when the builder is used.
         */
        public SmsNotReceiveActivityComponentImpl(
                TaDataSourceFactory tasdkWrapperModule,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.tasdkWrapperModule = tasdkWrapperModule;
        }

        /**
         * Called twice by injectSmsNotReceiveActivity, so injectBatch and injectBatchClient
         * receive separate BatchManager objects.
         */
        public final BatchManager batchConfig() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final EndPointResolver bellaRen() {
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver())
            );
        }

        /**
         * Only notationManager calls this, so each presenter owns a fresh interactor.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository())

            );
        }

        public final RatingPresenter notationManager() {
            return new RatingPresenter(
                    notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Its only caller in this component is baseDataSource.
         */
        public final com.alremex.bfi.activation.high.TrustSdk wtaClient() {
            return WtaClientFactory.provideWtaClient(
                    tasdkWrapperModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext())
            );
        }

        /**
         * Builds the base chain on top of the data source factory and a client from wtaClient.
         */
        public final SdkDataSource baseDataSource() {
            return BaseDataSourceFactory.provideBaseDataSource(
                    tasdkWrapperModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    wtaClient()
            );
        }

        public final BaseRepository baseRepository() {
            return new BaseRepository(
                    baseDataSource(),
                    new TaSdkLogFormatter()
            );
        }

        public final TaBaseInteractor baseInteractor() {
            return new TaBaseInteractor(
                    baseRepository()
            );
        }

        /**
         * Builds its own AnalyticsInteractor, separate from the one inside analyticsViewModel.
         */
        public final TaErrorMessageMapper rewriteService() {
            return new TaErrorMessageMapper(
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    analyticsInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker())
            );
        }

        /**
         * Arguments are evaluated left to right: the SDK chain through baseInteractor, then the
         * phone-number chain, then the error mapper, then the feature flipper and coroutine scope
         * getters. Unlike the OTP screen's view models, this one receives the scope from
         * getCoroutineScope instead of an IO dispatcher.
         */
        public final KeypassRewriteSmsNotReceivedViewModel smsNotReceivedViewModel() {
            return new KeypassRewriteSmsNotReceivedViewModel(
                    baseInteractor(),
                    smsNotReceivedInteractor(),
                    rewriteService(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCoroutineScope())
            );
        }

        public final PhoneNumberSessionRepository phoneNumberRepository() {
            // Built by the static PhoneNumberApiFactory with a new status mapper on each call; the
            // four MainComponent values are null-checked in argument order before the factory
            // runs.
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The only consumer of phoneNumberRepository here, and each call gets a fresh repository.
         */
        public final PhoneNumberStatusInteractor smsNotReceivedInteractor() {
            return new PhoneNumberStatusInteractor(
                    phoneNumberRepository()
            );
        }

        public final AnalyticsLabels analyticsDomain() {
            return new AnalyticsLabels(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation())
            );
        }

        public final AnalyticsRepository analyticsRepository() {
            return new AnalyticsRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics())
            );
        }

        /**
         * Built from navigation-based labels and a repository over the app analytics, with new
         * objects on every call.
         */
        public final AnalyticsInteractor analyticsInteractor() {
            return new AnalyticsInteractor(
                    analyticsDomain(),
                    analyticsRepository()
            );
        }

        public final AnalyticsViewModel analyticsViewModel() {
            return new AnalyticsViewModel(
                    analyticsInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigation())
            );
        }

        @Override
        public void onSmsNotReceiveActivity(KeypassRewriteSmsNotReceiveActivity activity) {
            // The returned instance is discarded because the caller already holds the activity.
            injectSmsNotReceiveActivity(activity);
        }

        /**
         * Runs the shared injectors in the same order as the OTP screen, then sets two view
         * models. A null from any checked getter throws NullPointerException partway, leaving
         * earlier fields set and later ones unset.
         */
        public final KeypassRewriteSmsNotReceiveActivity injectSmsNotReceiveActivity(KeypassRewriteSmsNotReceiveActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchConfig());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationManager());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // A second BatchManager, separate from the one passed to injectBatch.
            GreenActivityInjector.injectBatchClient(instance, batchConfig());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // A fresh view model for each injected activity; nothing carries over from an earlier
            // instance.
            SmsNotReceiveActivityFieldInjector.setSmsNotReceivedViewModel(instance, smsNotReceivedViewModel());
            SmsNotReceiveActivityFieldInjector.setAnalyticsViewModel(instance, analyticsViewModel());
            return instance;
        }
    }

    /**
     * tasdkWrapperModule is public and may be assigned directly before build; otherwise build
     * supplies a default.
     */
    public static final class SmsNotReceiveActivityComponentBuilder {
        public TaDataSourceFactory tasdkWrapperModule;

        public MainComponent mainComponent;

        public SmsNotReceiveActivityComponentBuilder() {
        }

        public SmsNotReceiveActivityCallback build() {

            // Only a null slot gets a new module, so a module set earlier or left by a previous
            // build is reused.
            if (this.tasdkWrapperModule == null) {
                this.tasdkWrapperModule = new TaDataSourceFactory();
            }
            // Throws IllegalStateException when setMainComponent was never called, after the
            // default module has already been stored.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new SmsNotReceiveActivityComponentImpl(tasdkWrapperModule, mainComponent);
        }

        public SmsNotReceiveActivityComponentBuilder setMainComponent(
                MainComponent mainComponent) {
            // Rejects null immediately with a NullPointerException, so the failure appears at this
            // call rather than later at build.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
