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

/**
 * Component for the SMS-not-received screen. It needs only the SDK wrapper module plus
 * MainComponent, and as above it creates a new instance on every provider call.
 */
public final class SmsNotReceiveActivityComponent {
    public static SmsNotReceiveActivityComponentBuilder builder() {
        return new SmsNotReceiveActivityComponentBuilder();
    }

    /**
     * Does not use enrolment or preferences modules. Only the base SDK chain and the phone-number
     * API are built here.
     */
    public static final class SmsNotReceiveActivityComponentImpl implements SmsNotReceiveActivityCallback {
        public final SmsNotReceiveActivityComponentImpl self = this;


        public final TaDataSourceFactory tasdkWrapperModule;

        public final MainComponent mainComponent;

        public SmsNotReceiveActivityComponentImpl(
                TaDataSourceFactory tasdkWrapperModule,
                MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.tasdkWrapperModule = tasdkWrapperModule;
        }

        /**
         * Injected twice below, as batch and as batch client, with a fresh instance each time.
         */
        public final BatchManager batchConfig() {
            return new BatchManager(
                    Preconditions.d(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries()
            );
        }

        public final EndPointResolver bellaRen() {
            return new EndPointResolver(
                    Preconditions.d(mainComponent.getDataSourceFactory()),
                    Preconditions.d(mainComponent.getEndpointResolver())
            );
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    Preconditions.d(mainComponent.getNotationTagRepository()),
                    Preconditions.d(mainComponent.getNotationSaveRepository())

            );
        }

        public final RatingPresenter notationManager() {
            return new RatingPresenter(
                    notationInteractor(),
                    Preconditions.d(mainComponent.getExecutor()),
                    Preconditions.d(mainComponent.getAppExecutor()),
                    Preconditions.d(mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Each call goes through the factory. baseDataSource is the only caller here.
         */
        public final com.alremex.bfi.wta.high.a wtaClient() {
            return WtaClientFactory.provideWtaClient(
                    tasdkWrapperModule,
                    Preconditions.d(mainComponent.getContext())
            );
        }

        public final SdkDataSource baseDataSource() {
            return BaseDataSourceFactory.provideBaseDataSource(
                    tasdkWrapperModule,
                    Preconditions.d(mainComponent.getDataSourceFactory()),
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
         * Builds its own analyticsInteractor, separate from the one behind analyticsViewModel.
         */
        public final TaErrorMessageMapper rewriteService() {
            return new TaErrorMessageMapper(
                    Preconditions.d(mainComponent.getResources()),
                    analyticsInteractor(),
                    Preconditions.d(mainComponent.getAnalyticsTracker())
            );
        }

        /**
         * Combines the base SDK interactor with the phone-number status interactor. The feature
         * flipper and coroutine scope come from mainComponent.
         */
        public final KeypassRewriteSmsNotReceivedViewModel smsNotReceivedViewModel() {
            return new KeypassRewriteSmsNotReceivedViewModel(
                    baseInteractor(),
                    smsNotReceivedInteractor(),
                    rewriteService(),
                    Preconditions.d(mainComponent.getFeatureFlipper()),
                    Preconditions.d(mainComponent.getCoroutineScope())
            );
        }

        /**
         * The transformer is created inline by its factory. The other four inputs come from
         * mainComponent.
         */
        public final PhoneNumberSessionRepository phoneNumberRepository() {
            return PhoneNumberApiFactory.create(
                    Preconditions.d(mainComponent.getDataSourceFactory()),
                    Preconditions.d(mainComponent.getApiService()),
                    PhoneNumberTransformerFactory.create(),
                    Preconditions.d(mainComponent.getPhoneNumberDataSource()),
                    Preconditions.d(mainComponent.getCoroutineDispatcher())
            );
        }

        public final PhoneNumberStatusInteractor smsNotReceivedInteractor() {
            return new PhoneNumberStatusInteractor(
                    phoneNumberRepository()
            );
        }

        public final AnalyticsLabels analyticsDomain() {
            return new AnalyticsLabels(
                    Preconditions.d(mainComponent.getNavigation())
            );
        }

        public final AnalyticsRepository analyticsRepository() {
            return new AnalyticsRepository(
                    Preconditions.d(mainComponent.getAnalytics())
            );
        }

        public final AnalyticsInteractor analyticsInteractor() {
            return new AnalyticsInteractor(
                    analyticsDomain(),
                    analyticsRepository()
            );
        }

        public final AnalyticsViewModel analyticsViewModel() {
            return new AnalyticsViewModel(
                    analyticsInteractor(),
                    Preconditions.d(mainComponent.getNavigation())
            );
        }

        @Override
        public void onSmsNotReceiveActivity(KeypassRewriteSmsNotReceiveActivity activity) {
            injectSmsNotReceiveActivity(activity);
        }

        /**
         * Follows the same inherited order as the OTP component and ends with this screen's two
         * view models.
         */
        public final KeypassRewriteSmsNotReceiveActivity injectSmsNotReceiveActivity(KeypassRewriteSmsNotReceiveActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchConfig());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.d(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRen());
            BaseActivityInjector.injectRepository(instance, Preconditions.d(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationManager());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.d(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.d(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.d(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.d(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.d(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.d(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.d(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchConfig());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.d(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.d(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.d(mainComponent.getLoginFeature()));
            SmsNotReceiveActivityFieldInjector.setSmsNotReceivedViewModel(instance, smsNotReceivedViewModel());
            SmsNotReceiveActivityFieldInjector.setAnalyticsViewModel(instance, analyticsViewModel());
            return instance;
        }
    }

    public static final class SmsNotReceiveActivityComponentBuilder {
        public TaDataSourceFactory tasdkWrapperModule;

        public MainComponent mainComponent;

        public SmsNotReceiveActivityComponentBuilder() {
        }

        /**
         * Only tasdkWrapperModule has a default. mainComponent must have been set.
         */
        public SmsNotReceiveActivityCallback build() {

            if (this.tasdkWrapperModule == null) {
                this.tasdkWrapperModule = new TaDataSourceFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new SmsNotReceiveActivityComponentImpl(tasdkWrapperModule, mainComponent);
        }

        public SmsNotReceiveActivityComponentBuilder setMainComponent(
                MainComponent mainComponent) {
            this.mainComponent = Preconditions.b(mainComponent);
            return this;
        }
    }
}
