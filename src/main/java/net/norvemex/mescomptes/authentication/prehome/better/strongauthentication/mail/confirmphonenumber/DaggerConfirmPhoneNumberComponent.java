/*
 * Builds and injects the objects behind StrongAuthenticationConfirmPhoneNumberActivity. A Builder
 * from builder() takes the MainComponent and a MailConfirmationPhoneNumberPresenter; build()
 * defaults two phone-number factories and returns a ConfirmPhoneNumberComponentImpl. attachTo sets
 * the activity's inherited members from main-component objects, then its controller, a
 * MailConfirmationInteractorBridge. Under the bridge, MailConfirmationPhoneNumberInteractor joins
 * three parts: a PhoneNumberInteractor over a session repository, a repository and a flow; an
 * activation interactor over an activation repository; and a MailConfirmationViewPresenter. No
 * getter keeps its result, so each request rebuilds its chain.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.confirmphonenumber;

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
import fr.lorveto.android.common.phonenumber.activation.ActivationInteractorFactory;
import fr.lorveto.android.common.phonenumber.activation.ActivationRepositoryFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.MailConfirmationPhoneNumberPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.MailConfirmationPhoneNumberInfrastructureFactory;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationInteractorBridge;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationViewPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.interactor.MailConfirmationPhoneNumberInteractor;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneActivationInteractor;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository;
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository;

import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

// Dagger component wiring for the phone number confirmation screen
public final class DaggerConfirmPhoneNumberComponent {

    /**
     * The holder argument is null and ignored; every Builder field starts null.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Keeps the main component, the presenter given to the Builder and the two phone-number
     * factories. Getters combine these into repositories, interactors and the bridge each time
     * they are called.
     */
    public static final class ConfirmPhoneNumberComponentImpl implements
            ConfirmPhoneNumberComponent {

        public final MainComponent mainComponent;

        public final MailConfirmationPhoneNumberPresenter mailConfirmationModule;

        public final PhoneCodeRepositoryFactory phoneNumberModule;

        public final ConfirmPhoneNumberComponentImpl selfReference = this;

        public final PhoneNumberRepositoryFactory2 phoneNumberDetailsModule;

        /**
         * Assigns the fields without checks; build() has already required the main component and
         * the presenter and filled in both factories.
         */
        public ConfirmPhoneNumberComponentImpl(
                PhoneCodeRepositoryFactory phoneCodeRepositoryFactoryParam,
                PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactoryParam,
                MailConfirmationPhoneNumberPresenter mailConfirmationPhoneNumberActivityParam,
                MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.mailConfirmationModule = mailConfirmationPhoneNumberActivityParam;
            this.phoneNumberModule = phoneCodeRepositoryFactoryParam;
            this.phoneNumberDetailsModule = phoneNumberRepositoryFactoryParam;

        }

        /**
         * build() calls this with a null stub, which is dropped before delegating to the
         * four-argument constructor.
         */
        public ConfirmPhoneNumberComponentImpl(
                PhoneCodeRepositoryFactory phoneCodeRepositoryFactoryParam,
                PhoneNumberRepositoryFactory2 phoneNumberRepositoryFactoryParam,
                MailConfirmationPhoneNumberPresenter mailConfirmationPhoneNumberActivityParam,
                MainComponent mainComponentParam,
                ConfirmPhoneNumberStub stub) {
            this(phoneCodeRepositoryFactoryParam, phoneNumberRepositoryFactoryParam,
                 mailConfirmationPhoneNumberActivityParam, mainComponentParam);
        }

        /**
         * A new BatchManager on every call. Only the environment is null-checked;
         * checkNotNullFromComponent throws NullPointerException when the main component returns
         * null. The app code and the cache and retry values are passed unchecked.
         */
        public final BatchManager getBatchManager() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent
                                            .getEnvironment()), mainComponent.getAppCode(),
                    mainComponent
                            .getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent
                            .getMaxRetries());
        }

        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                                          Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds its NotationInteractor fresh each time, then adds two executors and the feature
         * flipper; injectNotation hands the result to the activity.
         */
        public final RatingPresenter getRatingPresenter() {
            return new RatingPresenter(getNotationInteractor(),
                                       Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                                       Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                                       Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Combines this component's phoneNumberModule factory with the main component's data
         * source factory.
         */
        public final PhoneNumberRepository getPhoneNumberRepository() {
            return PhoneNumberRepositoryFactory
                    .createPhoneNumberRepository(phoneNumberModule,
                            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * The three arguments are built anew on each call, in order: session repository,
         * repository, flow.
         */
        public final PhoneNumberInteractor getPhoneNumberInteractor() {
            return new PhoneNumberInteractor(getPhoneNumberSessionRepository(), getPhoneNumberRepository(),
                                             getPhoneNumberFlow());
        }

        /**
         * The view comes from MailConfirmationPhoneNumberInfrastructureFactory.provide applied to
         * the presenter passed to the Builder. The error mapper is the second argument and the
         * resources the third, both null-checked.
         */
        public final MailConfirmationViewPresenter getSomePresenter() {
            return new MailConfirmationViewPresenter(MailConfirmationPhoneNumberInfrastructureFactory
                                                             .provide(mailConfirmationModule),
                                                     Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                                                     Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Argument order is phone-number interactor, activation interactor, presenter. One call
         * builds a session repository, a repository, a flow, an activation repository and a
         * presenter.
         */
        public final MailConfirmationPhoneNumberInteractor getMailConfirmationPhoneNumberInteractor() {
            return new MailConfirmationPhoneNumberInteractor(getPhoneNumberInteractor(),
                                                             getSomeActivationInteractor(), getSomePresenter());
        }

        /**
         * Top of the chain: the activity's controller, built by wrapping a new mail-confirmation
         * interactor.
         */
        public final MailConfirmationInteractorBridge getMailConfirmationInteractorBridge() {
            return new MailConfirmationInteractorBridge(
                    getMailConfirmationPhoneNumberInteractor());
        }

        /**
         * Built from the data source factory and the main component's endpoint resolver; the
         * activity receives it through injectBellaRen.
         */
        public final EndPointResolver getCompositeResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                                        Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        public final PhoneNumberSessionRepository getPhoneNumberSessionRepository() {
            // All arguments are evaluated before the factory call, so any null from the main
            // component throws NullPointerException before a repository exists.
            return PhoneNumberApiFactory.createSessionRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final PhoneNumberFlow getPhoneNumberFlow() {
            // Uses phoneNumberDetailsModule, which build() defaults when unset, together with the
            // data source, the cache manager and the error reporter.
            return PhoneNumberServiceFactory.createPhoneNumberFlow(phoneNumberDetailsModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final PhoneNumberActivationRepository getPhoneNumberActivationRepository() {
            // Unlike the session repository, this one receives no local date converter; its status
            // mapper comes from a separate createStatusMapper call.
            return ActivationRepositoryFactory.createActivationRepository(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), PhoneNumberTransformerFactory.createStatusMapper(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final PhoneActivationInteractor getSomeActivationInteractor() {
            // Wraps a new activation repository, so every mail-confirmation interactor gets its
            // own activation stack.
            return ActivationInteractorFactory.createActivationInteractor(getPhoneNumberActivationRepository());
        }

        /**
         * Implements the ConfirmPhoneNumberComponent entry point and discards the activity the
         * inject method returns.
         */
        @Override
        public void attachTo(
                StrongAuthenticationConfirmPhoneNumberActivity activity) {
            injectConfirmPhoneNumberMailNavigator(activity);
        }

        /**
         * Injection runs in a fixed order: base activity, authenticated activity, app-level
         * authenticated, themed, green, and last the controller. Each null check happens as its
         * line runs, so a null from the main component throws midway and leaves the members set
         * before it in place.
         */
        public final StrongAuthenticationConfirmPhoneNumberActivity injectConfirmPhoneNumberMailNavigator(
                StrongAuthenticationConfirmPhoneNumberActivity target) {
            BaseActivityInjector.injectBatch(target, getBatchManager());
            BaseActivityInjector.injectAnalytics(target, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(target, getCompositeResolver());
            BaseActivityInjector.injectRepository(target, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(target, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(target, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(target, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(target, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            
            net.norvemex.mescomptes.AuthenticatedActivityInjector
                    .injectManager(target, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector
                    .injectVerifyPassword(target, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector
                    .injectFeatureSettings(target, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            
            net.norvemex.mescomptes.GreenThemedActivityInjector
                    .injectThemeSource(target, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // getBatchManager runs again here, so injectBatchClient gets a different BatchManager
            // instance from the one injectBatch received.
            GreenActivityInjector.injectBatchClient(target, getBatchManager());
            GreenActivityInjector.injectFeatureFlipper(target, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(target, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector
                    .injectPrehomeLogin(target, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Setting the controller builds the whole mail-confirmation chain for this activity.
            ConfirmPhoneNumberInjector.setPresenter(target, getMailConfirmationInteractorBridge());
            return target;
        }
    }

    /**
     * Public fields let the two factory fields, which have no setter, be assigned directly before
     * build().
     */
    public static final class Builder {

        public MainComponent mainComponent;

        public MailConfirmationPhoneNumberPresenter mailConfirmationModule;

        public PhoneCodeRepositoryFactory phoneNumberModule;

        public PhoneNumberRepositoryFactory2 phoneNumberDetailsModule;

        public Builder() {
        }

        public Builder(ConfirmPhoneNumberHolder holder) {
            this();
        }

        /**
         * A null argument throws NullPointerException here; leaving this unset makes build() throw
         * instead.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Same eager null check as mainComponent; this presenter is the source for the view handed
         * to MailConfirmationViewPresenter.
         */
        public Builder mailConfirmationModule(
                MailConfirmationPhoneNumberPresenter mailConfirmationModule) {
            this.mailConfirmationModule = Preconditions.checkNotNull(mailConfirmationModule);
            return this;
        }

        /**
         * Defaults are written back to the Builder, so calling build() again reuses the same
         * factory objects. Example: with only mainComponent(m) and mailConfirmationModule(p) set,
         * build() creates both factories and passes them, p, m and a null stub to the component.
         */
        public ConfirmPhoneNumberComponent build() {
            if (phoneNumberModule == null) {
                this.phoneNumberModule = new PhoneCodeRepositoryFactory();
            }
            if (phoneNumberDetailsModule == null) {
                this.phoneNumberDetailsModule = new PhoneNumberRepositoryFactory2();
            }
            // checkBuilderRequirement throws IllegalStateException if either required input is
            // missing; neither has a default.
            Preconditions.checkBuilderRequirement(mailConfirmationModule, MailConfirmationPhoneNumberPresenter.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new ConfirmPhoneNumberComponentImpl(phoneNumberModule, phoneNumberDetailsModule,
                                                       mailConfirmationModule, mainComponent, null);
        }
    }
}
