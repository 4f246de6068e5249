/*
 * Builds the object graph for StrongAuthenticationManualActivity. The builder takes a
 * ValidationViewHolder and a MainComponent and defaults a ValidateAfRepositoryFactory; build()
 * returns a ManualActivityCallback whose onAttach injects the activity. Injection fills the
 * inherited base, authenticated and theme fields from MainComponent, then sets an OtpCodeExtractor
 * as the controller. That extractor wraps an OtpValidationInteractor joining an SMS-validation
 * repository with an OtpErrorController, which combines the holder's retry view with an error
 * presenter over its validation view. Nothing is cached, so each injection builds the chain anew.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.authentication.StrongValidateFactory;
import fr.lorveto.authentication.ValidateAfRepositoryFactory;
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepository;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpCodeExtractor;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorController;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpErrorMessagePresenter;
import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class StrongAuthenticationManualComponents {
    public static StrongAuthenticationManualComponentBuilder createBuilder() {
        return new StrongAuthenticationManualComponentBuilder(null);
    }

    /**
     * Stores the view holder, the batch factory and MainComponent at construction. The create
     * methods only read them.
     */
    public static final class StrongAuthenticationManualComponentImpl implements ManualActivityCallback {
        public final MainComponent mainComponent;

        public final StrongAuthenticationManualComponentImpl self = this;

        public StrongAuthenticationManualComponentImpl(ValidationViewHolder strongAuthenticationComponent, ValidateAfRepositoryFactory validationBatchModule, MainComponent mainComponent) {

            this.mainComponent = mainComponent;
            this.batchModule = validationBatchModule;
            this.otpModule = strongAuthenticationComponent;
        }

        public StrongAuthenticationManualComponentImpl(ValidationViewHolder strongAuthenticationComponent, ValidateAfRepositoryFactory validationBatchModule, MainComponent mainComponent, ManualStubC stub) {
            this(strongAuthenticationComponent, validationBatchModule, mainComponent);
        }

        /**
         * Fills the activity layer by layer: base, authenticated, device and password, theme,
         * green, and the controller last. Any checkNotNullFromComponent throws
         * NullPointerException when its MainComponent getter returns null. The activity passed in
         * is returned.
         */
        public final StrongAuthenticationManualActivity injectActivity(final StrongAuthenticationManualActivity activity) {
            BaseActivityInjector.injectBatch(activity, createBatchRequest());
            BaseActivityInjector.injectAnalytics(activity, checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, createBellaRen());
            BaseActivityInjector.injectRepository(activity, checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity, createNotationPresenter());
            BaseActivityInjector.injectCelebrus(activity, checkNotNullFromComponent(mainComponent.getCelebrus()));
            // authenticated
            BaseAuthenticatedActivityInjector.injectSession(activity, checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, checkNotNullFromComponent(mainComponent.getResettableCache()));

            AuthenticatedActivityInjector.injectManager(activity, checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));

            GreenThemedActivityInjector.injectThemeSource(activity, checkNotNullFromComponent(mainComponent.getNavigator()));

            // A second createBatchRequest() call, so this field holds its own BatchManager,
            // separate from the one injectBatch received.
            GreenActivityInjector.injectBatchClient(activity, createBatchRequest());
            GreenActivityInjector.injectFeatureFlipper(activity, checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, checkNotNullFromComponent(mainComponent.getLoginFeature()));

            // Building the extractor asks the view holder for its otp view and its validation
            // view. Each throws NullPointerException if absent.
            StrongAuthenticationManualActivityInjector.setController(activity, createOtpInteractor());
            return activity;
        }

        /**
         * Callback entry point for whoever holds the ManualActivityCallback. The returned activity
         * is dropped.
         */
        @Override
        public void onAttach(StrongAuthenticationManualActivity activity) {
            injectActivity(activity);
        }

        /**
         * Only the environment is null-checked. App code, cache size and the two retry values pass
         * through unchanged.
         */
        public final BatchManager createBatchRequest() {
            return new BatchManager(checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each call builds its own NotationInteractor along with two executors and the feature
         * flipper.
         */
        public final RatingPresenter createNotationPresenter() {
            return new RatingPresenter(
                    createNotationInteractor(),
                    checkNotNullFromComponent(mainComponent.getExecutor()),
                    checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Fails through Preconditions.checkNotNullFromProvides if the view holder returns no validation view.
         */
        public final OtpErrorMessagePresenter createOtpService() {
            // The resources getter is null-checked too, so both constructor arguments are
            // non-null.
            return new OtpErrorMessagePresenter(
                    ManualOtpControllerFactory.provideOtpController(otpModule),
                    checkNotNullFromComponent(mainComponent.getResources()
                    ));
        }

        /**
         * Entry to the OTP chain. The extractor receives only the validation interactor built by
         * createOtpUseCase.
         */
        public final OtpCodeExtractor createOtpInteractor() {
            return new OtpCodeExtractor(
                    createOtpUseCase()
            );
        }

        /**
         * The HTTP-side repository goes first and the error controller second. Both are built
         * fresh on each call.
         */
        public final OtpValidationInteractor createOtpUseCase() {
            return new OtpValidationInteractor(
                    createOtpHttpRepository(),
                    createOtpRepository()
            );
        }

        /**
         * Combines the retry view from ManualOtpServiceFactory with a new
         * OtpErrorMessagePresenter, so the holder is queried once for each of its two views.
         */
        public final OtpErrorController createOtpRepository() {
            return new OtpErrorController(
                    ManualOtpServiceFactory.provideOtpService(otpModule),
                    createOtpService());
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(
                    checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    checkNotNullFromComponent(mainComponent.getEndpointResolver())
            );
        }

        /**
         * Passes the stored batchModule, which build() defaults when unset, together with three
         * checked MainComponent providers to StrongValidateFactory.
         */
        public final OtpSmsValidationRepository createOtpHttpRepository() {
            return StrongValidateFactory.provideStrongValidate(
                    batchModule,
                    checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    checkNotNullFromComponent(mainComponent.getCacheManager()),
                    checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Source of both OTP views. build() refuses to create this component without it.
         */
        public final ValidationViewHolder otpModule;
        public final ValidateAfRepositoryFactory batchModule;

    }

    /**
     * appComponent holds the ValidationViewHolder and, like mainComponent, is required.
     * batchModule has no setter and gets a default when its public field stays null.
     */
    public static final class StrongAuthenticationManualComponentBuilder {
        public MainComponent mainComponent;

        public ValidateAfRepositoryFactory batchModule;

        public ValidationViewHolder appComponent;

        public StrongAuthenticationManualComponentBuilder() {
        }

        public StrongAuthenticationManualComponentBuilder(ManualStubA stub) {
            this();
        }

        /**
         * The view holder is checked before MainComponent, so when both are missing the
         * IllegalStateException names ValidationViewHolder. The default
         * ValidateAfRepositoryFactory is stored back in the builder and reused by later build()
         * calls.
         */
        public ManualActivityCallback build() {
            Preconditions.checkBuilderRequirement(appComponent, ValidationViewHolder.class);
            if (batchModule == null) {
                this.batchModule = new ValidateAfRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new StrongAuthenticationManualComponentImpl(appComponent, batchModule, mainComponent, null);
        }

        /**
         * Null is rejected here with NullPointerException, so a null value never reaches build()'s
         * requirement check.
         */
        public StrongAuthenticationManualComponentBuilder setMainComponent(MainComponent builderMainComponent) {
            mainComponent = Preconditions.checkNotNull(builderMainComponent);
            return this;
        }

        /**
         * Also rejects null at once, leaving build() to catch only the case where this setter was
         * never called.
         */
        public StrongAuthenticationManualComponentBuilder setAppComponent(ValidationViewHolder validationViewHolder) {
            appComponent = Preconditions.checkNotNull(validationViewHolder);
            return this;
        }
    }
}
