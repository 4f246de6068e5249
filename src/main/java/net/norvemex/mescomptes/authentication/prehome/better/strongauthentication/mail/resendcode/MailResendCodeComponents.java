/*
 * Wires the object graph for StrongAuthenticationMailResendCodeActivity. A builder gathers a
 * MailResendCodeViewHolder, a MainComponent and two optional phone-number factories, and build()
 * hands them to a component whose injectActivity fills the activity's inherited fields from
 * MainComponent and then sets its controller. The controller chain is built bottom-up:
 * MailResendCodePresenter and PhoneNumberInteractor feed a MailResendCodeInteractor, which feeds
 * MailResendCodeController. Nothing is cached, so each create call yields new instances; only
 * MainComponent's providers and the stored factories are shared. Setters must run before build(),
 * which validates the required inputs.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.resendcode;

import static dagger.internal.Preconditions.checkNotNullFromComponent;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberApiFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberRepositoryFactory2;
import fr.lorveto.android.common.phonenumber.PhoneNumberServiceFactory;
import fr.lorveto.android.common.phonenumber.PhoneNumberTransformerFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeInfrastructureFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeInteractor;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.MailResendCodeViewHolder;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeController;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodePresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class MailResendCodeComponents {
    /**
     * The null selects the overload taking MailResendCodeStubA, which just delegates to the empty
     * constructor, so every input starts unset.
     */
    public static MailResendCodeComponentBuilder createBuilder() {
        return new MailResendCodeComponentBuilder(null);
    }


    /**
     * Holds the view holder, the two phone-number factories and MainComponent, fixed at
     * construction. Every create method reads them and none changes them, so the same inputs serve
     * each inject call.
     */
    public static final class MailResendCodeComponentImpl implements ResendCodeComponent {
        public final MainComponent mainComponent;

        public final MailResendCodeComponentImpl self = this;

        public MailResendCodeComponentImpl(final MailResendCodeViewHolder mailResendCodeModule, final PhoneCodeRepositoryFactory commonCheckPhoneNumberModule,
                                            final PhoneNumberRepositoryFactory2 commonCheckPhoneNumberDependency, final MainComponent mainComponent) {

            this.mainComponent = mainComponent;
            this.phoneNumberModule = commonCheckPhoneNumberModule;
            this.phoneNumberDependency = commonCheckPhoneNumberDependency;
            this.mailResendCodeModule = mailResendCodeModule;
        }

        public MailResendCodeComponentImpl(final MailResendCodeViewHolder mailResendCodeModule, final PhoneCodeRepositoryFactory commonCheckPhoneNumberModule,
                                            final PhoneNumberRepositoryFactory2 commonCheckPhoneNumberDependency, final MainComponent mainComponent,
                                            final MailResendCodeStubC stub) {
            this(mailResendCodeModule, commonCheckPhoneNumberModule, commonCheckPhoneNumberDependency, mainComponent);
        }

        /**
         * Fills the activity layer by layer: base fields, session fields, device and password
         * fields, theme, green-activity fields, and finally the resend-code controller. Each
         * checkNotNullFromComponent throws NullPointerException when its MainComponent getter
         * returns null, so a missing provider fails here rather than later inside the activity.
         * Returns the same instance it was given.
         */
        public final StrongAuthenticationMailResendCodeActivity injectActivity(StrongAuthenticationMailResendCodeActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchRequest());
            BaseActivityInjector.injectAnalytics(instance, checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationPresenter());
            BaseActivityInjector.injectCelebrus(instance, checkNotNullFromComponent(mainComponent.getCelebrus()));

            BaseAuthenticatedActivityInjector.injectSession(instance, checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, checkNotNullFromComponent(mainComponent.getResettableCache()));

            AuthenticatedActivityInjector.injectManager(instance, checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));

            GreenThemedActivityInjector.injectThemeSource(instance, checkNotNullFromComponent(mainComponent.getNavigator()));

            // createBatchRequest() runs again here, so this field and the one set by injectBatch
            // hold two distinct BatchManager objects built from the same settings.
            GreenActivityInjector.injectBatchClient(instance, createBatchRequest());
            GreenActivityInjector.injectFeatureFlipper(instance, checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, checkNotNullFromComponent(mainComponent.getLoginFeature()));

            // Set last. Building the controller runs the whole resend-code chain below, so any
            // null MainComponent getter in that chain throws at this step.
            ResendCodeActivityInjector.setController(instance, createMailResendCodeService());

            return instance;
        }

        /**
         * Interface entry point. It drops the returned activity, which is the same object that was
         * passed in.
         */
        @Override
        public void inject(StrongAuthenticationMailResendCodeActivity instance) {
            injectActivity(instance);
        }

        /**
         * Environment goes through checkNotNullFromComponent(), but the four scalar settings are passed as they are.
         */
        public final BatchManager createBatchRequest() {
            return new BatchManager(checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Combines the tag and save repositories from MainComponent. In this component it is
         * called only by createNotationPresenter.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each presenter gets its own fresh NotationInteractor, plus two executors and the feature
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
         * Passes the stored phoneNumberModule to the static factory. build() ensures that module
         * is non-null by creating a default when none was set.
         */
        public final PhoneNumberRepository createPhoneNumberRepository() {
            return PhoneNumberRepositoryFactory.createPhoneNumberRepository(
                    phoneNumberModule,
                    checkNotNullFromComponent(mainComponent.getDataSourceFactory())
            );
        }

        /**
         * The constructor takes the session repository first, then the plain repository, then the
         * flow. Each is created anew, so they share only the objects MainComponent provides.
         */
        public final PhoneNumberInteractor createPhoneNumberInteractor() {
            return new PhoneNumberInteractor(
                    createPhoneNumberRemoteRepository(),
                    createPhoneNumberRepository(),
                    createPhoneNumberLocalRepository());
        }

        /**
         * Every call gets a fresh status mapper from PhoneNumberTransformerFactory, alongside four
         * null-checked MainComponent providers.
         */
        public final PhoneNumberSessionRepository createPhoneNumberRemoteRepository() {
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Uses the stored phoneNumberDependency, which build() defaults when the builder left it
         * null.
         */
        public final PhoneNumberFlow createPhoneNumberLocalRepository() {
            return PhoneNumberServiceFactory.createPhoneNumberFlow(
                    phoneNumberDependency,
                    checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    checkNotNullFromComponent(mainComponent.getCacheManager()),
                    checkNotNullFromComponent(mainComponent.getErrorReporter())
            );
        }

        /**
         * Top of the resend-code chain: a controller over the interactor, which in turn holds the
         * presenter and a PhoneNumberInteractor.
         */
        public final MailResendCodeController createMailResendCodeService() {
            return new MailResendCodeController(createMailResendCodeRepository());
        }

        /**
         * The phone-number interactor goes first and the presenter from
         * createMailResendCodeHttpRepository second, each built fresh per call.
         */
        public final MailResendCodeInteractor createMailResendCodeRepository() {
            return new MailResendCodeInteractor(
                    createPhoneNumberInteractor(),
                    createMailResendCodeHttpRepository()
            );

        }

        /**
         * Combines the checked error mapper with whatever
         * MailResendCodeInfrastructureFactory.provide derives from the view holder given to the
         * builder.
         */
        public final MailResendCodePresenter createMailResendCodeHttpRepository() {
            return new MailResendCodePresenter(
                    checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    MailResendCodeInfrastructureFactory.provide(mailResendCodeModule));
        }

        /**
         * Builds an EndPointResolver from the data source factory and MainComponent's endpoint
         * resolver. It runs once per injectActivity call.
         */
        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(
                    checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    checkNotNullFromComponent(mainComponent.getEndpointResolver())
            );
        }

        /**
         * Required input. If it was never set, build() throws IllegalStateException before this
         * object is created.
         */
        public final MailResendCodeViewHolder mailResendCodeModule;

        /**
         * When the builder left it unset, build() fills it with a new PhoneCodeRepositoryFactory.
         */
        public final fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory phoneNumberModule;

        public final PhoneNumberRepositoryFactory2 phoneNumberDependency;
    }

    /**
     * Mutable collector for the component's inputs. mainComponent and mailResendCodeModule have
     * setters that reject null; the two phone-number factories can only be assigned through their
     * public fields, and otherwise build() supplies defaults.
     */
    public static final class MailResendCodeComponentBuilder {

        public MainComponent mainComponent;

        public fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory phoneNumberModule;

        public PhoneNumberRepositoryFactory2 phoneNumberDependency;

        public MailResendCodeViewHolder mailResendCodeModule;

        public MailResendCodeComponentBuilder() {
        }

        public MailResendCodeComponentBuilder(MailResendCodeStubA stub) {
            this();
        }

        /**
         * The view holder is checked first, then the defaults are filled, then MainComponent is
         * checked, so when both required inputs are missing the error names
         * MailResendCodeViewHolder. The defaults are written back into the builder, so a second
         * build() reuses the same factory instances while creating a new component.
         */
        public ResendCodeComponent build() {
            Preconditions.checkBuilderRequirement(mailResendCodeModule, MailResendCodeViewHolder.class);

            if (phoneNumberModule == null) {
                this.phoneNumberModule = new fr.lorveto.android.common.phonenumber.PhoneCodeRepositoryFactory();
            }

            if (phoneNumberDependency == null) {
                this.phoneNumberDependency = new PhoneNumberRepositoryFactory2();
            }

            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);

            return new MailResendCodeComponentImpl(
                    mailResendCodeModule,
                    phoneNumberModule,
                    phoneNumberDependency,
                    mainComponent,
                    null);
        }

        public MailResendCodeComponentBuilder setMainComponent(MainComponent builderMainComponent) {
            // Preconditions.checkNotNull throws on null, so a null can never be stored here through this
            // setter.
            mainComponent = Preconditions.checkNotNull(builderMainComponent);
            return this;
        }

        /**
         * Throws NullPointerException at once for null, so build()'s requirement check only
         * catches a setter that was never called.
         */
        public MailResendCodeComponentBuilder setMailResendCodeModule(MailResendCodeViewHolder builderMailResendCode) {
            mailResendCodeModule = Preconditions.checkNotNull(builderMailResendCode);
            return this;
        }
    }
}
