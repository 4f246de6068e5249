/*
 * Wires the object graph for ChatbotOnboardingActivity. The builder requires the onboarding,
 * eligibility and main-component inputs and defaults only the chatbot repository module, then
 * builds OnboardingComponentImpl, which keeps the modules and reads every shared service from the
 * main component. inject fills the activity through five injector layers and finally sets an
 * onboarding starter and an eligibility controller, each assembled by its own chain of create
 * methods. Nothing is cached: every create method re-runs its constructors or factory calls on
 * each call.
 */
package net.norvemex.mescomptes.contact.chatbot;

import fr.lorveto.bellaren.network.repository.bnp.UniqueIdProvider;
import fr.lorveto.masterbot.eligibility.EligibilityHolder;
import fr.lorveto.onboarding.infrastructure.OnboardingStarter;
import fr.lorveto.onboarding.infrastructure.WelcomePresenter;
import fr.lorveto.onboarding.usescases.UserNameUseCase;

import net.norvemex.mescomptes.GreenActivityInjector;

public final class DaggerOnboardingComponent {

    /**
     * Entry point: set the onboarding, eligibility and app modules on the returned builder, then
     * call build.
     */
    public static OnboardingComponentBuilder builder() {
        return new OnboardingComponentBuilder();
    }

    /**
     * Unlike the chatbot component, it has no initialize step and no provider fields, so every
     * dependency is built on demand.
     */
    public static final class OnboardingComponentImpl implements OnboardingComponent {

        public final OnboardingComponentImpl self = this;
        public final fr.lorveto.onboarding.OnboardingPresenter onboardingModule;
        public final fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory chatbotModule;
        public final EligibilityHolder eligibilityModule;
        public final net.norvemex.mescomptes.main.MainComponent appComponent;

        /**
         * Only stores its arguments; build has already checked that the required ones are
         * non-null.
         */
        public OnboardingComponentImpl(fr.lorveto.onboarding.OnboardingPresenter onboardingModule,
                                       fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory chatbotModule,
                                       EligibilityHolder eligibilityModule,
                                       net.norvemex.mescomptes.main.MainComponent appComponent) {

            this.appComponent = appComponent;
            this.onboardingModule = onboardingModule;
            this.chatbotModule = chatbotModule;
            this.eligibilityModule = eligibilityModule;
        }


        /**
         * Delegates to injectOnboardingActivity and ignores the returned activity.
         */
        @Override
        public void inject(ChatbotOnboardingActivity activity) {
            injectOnboardingActivity(activity);
        }

        /**
         * Fills fields layer by layer: base activity, base authenticated (session store and
         * resettable cache), authenticated (device info, password verification, main-thread
         * executor), themed (navigator), the green-activity extras, then onboarding and
         * eligibility. A null from any main-component getter throws NullPointerException and
         * leaves the fields set before it in place.
         */
        public final ChatbotOnboardingActivity injectOnboardingActivity(ChatbotOnboardingActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.createBatchProcessor());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.createBellaRenRepository());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.createNotationGateway());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getNavigator()));
            // createBatchProcessor runs a second time here, so injectBatch and injectBatchClient
            // get two distinct BatchManager objects built from the same settings.
            GreenActivityInjector.injectBatchClient(instance, this.createBatchProcessor());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getLoginFeature()));
            // The two builds below are independent of each other; their order only decides which
            // field is written first.
            ChatbotOnboardingActivityInjector.injectOnboardingDependency(instance, this.createOnboardingInfrastructure());
            ChatbotOnboardingActivityInjector.injectEligibilityDependency(instance,  this.createEligibilityInfrastructure());
            return instance;
        }

        /**
         * Constructs a new BatchManager on each call; only the environment passes through a null
         * check.
         */
        public final fr.lorveto.batch.BatchManager createBatchProcessor() {
            return new fr.lorveto.batch.BatchManager(
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment()), this.appComponent.getAppCode(),
                    this.appComponent.getMaxCacheSize(), this.appComponent.getRetryCount(),
                    this.appComponent.getMaxRetries());
        }

        /**
         * Returns a new UniqueIdProvider with a random UUID generator on each call;
         * createChatbotRepository uses it.
         */
        public final UniqueIdProvider createBellaRenService() {
            return new UniqueIdProvider(new fr.lorveto.core.util.RandomUuidGenerator());
        }

        /**
         * Top of the onboarding chain: the starter wraps the user-name use case.
         */
        public final OnboardingStarter createOnboardingInfrastructure() {
            return new OnboardingStarter(this.createOnboardingUseCases());
        }

        /**
         * The use case combines the welcome presenter with the chatbot state repository.
         */
        public final UserNameUseCase createOnboardingUseCases() {
            return new UserNameUseCase(this.createOnboardingRepository(), this.createChatbotRepository());
        }

        /**
         * The infrastructure comes from onboardingModule through OnboardingInfrastructureFactory;
         * the error provider comes from the main component.
         */
        public final WelcomePresenter createOnboardingRepository() {
            return new WelcomePresenter(fr.lorveto.onboarding.OnboardingInfrastructureFactory.provideInfrastructure(onboardingModule),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getErrorProvider()));
        }

        /**
         * Builds the state repository from the same inputs as the chatbot component does, using
         * the supplied or defaulted chatbotModule.
         */
        public final fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository createChatbotRepository() {
            return fr.lorveto.android.common.contact.chatbot.ChatBotRepositoryFactory.provideRepository(
                    this.chatbotModule, dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getErrorReporter()), this.createBellaRenService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
        }

        /**
         * Top of the eligibility chain: the controller wraps the interactor.
         */
        public final fr.lorveto.masterbot.eligibility.infrastructure.EligibilityController createEligibilityInfrastructure() {
            return new fr.lorveto.masterbot.eligibility.infrastructure.EligibilityController(this.createEligibilityInteractor());
        }

        /**
         * The interactor joins the presenter built from eligibilityModule with the delegate that
         * reads versioning, feature flags and the session.
         */
        public final fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractor createEligibilityInteractor() {
            return new fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractor(this.createEligibilityRepository(), this.createEligibilityUseCase());
        }

        /**
         * Takes its three inputs from the main component, each null-checked.
         */
        public final fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate createEligibilityUseCase() {
            return new fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate(
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getVersioning()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlipper()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getSessionStore()));
        }

        /**
         * The service comes from eligibilityModule through EligibilityServiceFactory; build
         * guarantees that eligibilityModule is non-null.
         */
        public final fr.lorveto.masterbot.eligibility.infrastructure.EligibilityPresenter createEligibilityRepository() {
            return new fr.lorveto.masterbot.eligibility.infrastructure.EligibilityPresenter(fr.lorveto.masterbot.eligibility.EligibilityServiceFactory.provideEligibilityService(eligibilityModule));
        }

        /**
         * Builds the rating interactor from the main component's tag and save repositories.
         */
        public final fr.lorveto.core.interactors.notation.NotationInteractor createNotationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getNotationSaveRepository()));
        }

        /**
         * Builds the rating presenter from a new notation interactor, two executors and the
         * feature flipper.
         */
        public final fr.lorveto.android.common.notation.RatingPresenter createNotationGateway() {
            return new fr.lorveto.android.common.notation.RatingPresenter(
                    this.createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getFeatureFlipper()));
        }

        /**
         * Builds the resolver from the data-source factory and the endpoint resolver; it fills the
         * activity's BellaRen dependency.
         */
        public final fr.lorveto.bellaren.EndPointResolver createBellaRenRepository() {
            return new fr.lorveto.bellaren.EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(this.appComponent.getEndpointResolver()));
        }
    }

    /**
     * Only chatbotModule is optional; onboardingModule, eligibilityModule and appModule must be
     * set through their setters.
     */
    public static final class OnboardingComponentBuilder {
        public fr.lorveto.onboarding.OnboardingPresenter onboardingModule;
        public fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory chatbotModule;
        public EligibilityHolder eligibilityModule;
        public net.norvemex.mescomptes.main.MainComponent appModule;

        public OnboardingComponentBuilder() {
        }

        /**
         * Checks run in field order, so the first missing required input decides the
         * IllegalStateException. For example, if only setAppModule was called, the
         * onboardingModule check fails first.
         */
        public OnboardingComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.onboardingModule, fr.lorveto.onboarding.OnboardingPresenter.class);
            if (this.chatbotModule == null) {
                this.chatbotModule = new fr.lorveto.android.common.contact.chatbot.ChatbotRepositoryFactory();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.eligibilityModule, EligibilityHolder.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appModule, net.norvemex.mescomptes.main.MainComponent.class);
            return new OnboardingComponentImpl(onboardingModule, chatbotModule, eligibilityModule, appModule);
        }

        /**
         * Null throws NullPointerException at once; otherwise returns this for chaining.
         */
        public OnboardingComponentBuilder setOnboardingModule(fr.lorveto.onboarding.OnboardingPresenter onboardingModule) {
            this.onboardingModule = dagger.internal.Preconditions.checkNotNull(onboardingModule);
            return this;
        }

        public OnboardingComponentBuilder setAppModule(net.norvemex.mescomptes.main.MainComponent appModule) {
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        public OnboardingComponentBuilder setEligibilityModule(EligibilityHolder eligibilityModule) {
            this.eligibilityModule = dagger.internal.Preconditions.checkNotNull(eligibilityModule);
            return this;
        }
    }
}
