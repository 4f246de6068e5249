/*
 * Builds the object graph for the email-edit flow with Dagger's internal helpers. A Builder takes
 * a MainComponent, supplies default module objects and returns a component whose five create
 * methods each return a new subcomponent for one screen: the edit activity, the step 1 fragment,
 * the step 2 fragment, the activation activity and the activation confirmation activity. The
 * subcomponents inject their activity or fragment through static injector methods. They build
 * controllers, interactors, presenters and repositories anew on each injection and pull platform
 * services from MainComponent. The one object kept across them is the InMemoryEmailData behind a
 * DoubleCheck provider, so every screen created from one component instance receives the same
 * instance. The Builder must be given mainComponent before build() is called.
 */
package net.norvemex.mescomptes.fiabilisationemail.editemail;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.fiabilisationemail.activation.ActivationController;
import fr.lorveto.fiabilisationemail.activation.EmailActivationInfrastructureFactory;
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationGateway;
import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationPresenter;
import fr.lorveto.fiabilisationemail.activation.interactor.ActivationInteractor;
import fr.lorveto.fiabilisationemail.common.EmailCommonInMemoryFactory;
import fr.lorveto.fiabilisationemail.common.InMemoryProvider;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory2;
import fr.lorveto.fiabilisationemail.common.emailinformation.EmailInformationRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.getuseremail.GetUserEmailRepositoryProvider;
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository;
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData;
import fr.lorveto.fiabilisationemail.common.useremailchanges.UserEmailChangesRepositoryFactory2;
import fr.lorveto.fiabilisationemail.common.useremailchanges.UserEmailChangesRepositoryFactory;
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesRepository;
import fr.lorveto.fiabilisationemail.confirmation.ConfirmationViewHolder;
import fr.lorveto.fiabilisationemail.confirmation.EmailConfirmationInfrastructureFactory;
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationController;
import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationPresenter;
import fr.lorveto.fiabilisationemail.confirmation.interactor.ConfirmationInteractor;
import fr.lorveto.fiabilisationemail.editemail.loadstep.EditEmailLoadStepInfrastructureFactory;
import fr.lorveto.fiabilisationemail.editemail.loadstep.EmailLoadStepViewHolder;
import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepController;
import fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure.EmailLoadStepPresenter;
import fr.lorveto.fiabilisationemail.editemail.loadstep.interactor.EmailLoadStepInteractor;
import fr.lorveto.fiabilisationemail.editemail.step1.EditEmailStep1InfrastructureFactory;
import fr.lorveto.fiabilisationemail.editemail.step1.Step1ViewHolder;
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Controller;
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Presenter;
import fr.lorveto.fiabilisationemail.editemail.step1.interactor.Step1CheckInteractor;
import fr.lorveto.fiabilisationemail.editemail.step1.interactor.Step1Interactor;
import fr.lorveto.fiabilisationemail.editemail.step1validation.Step1ValidationCreationRepositoryFactory;
import fr.lorveto.fiabilisationemail.editemail.step1validation.Step1ValidationInfrastructureFactory;
import fr.lorveto.fiabilisationemail.editemail.step1validation.Step1ValidationModificationRepositoryFactory;
import fr.lorveto.fiabilisationemail.editemail.step1validation.Step1ValidationViewHolder;
import fr.lorveto.fiabilisationemail.editemail.step1validation.EmailValidationRepositoryFactory;
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationController;
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationPresenter;
import fr.lorveto.fiabilisationemail.editemail.step1validation.interactor.EmailValidationInteractor;
import fr.lorveto.fiabilisationemail.editemail.step1validation.interactor.Step1ValidationStatusChecker;
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation.EmailCreationRepository;
import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification.EmailModificationRepository;
import fr.lorveto.fiabilisationemail.editemail.step2validation.Step2ValidationInfrastructureFactory;
import fr.lorveto.fiabilisationemail.editemail.step2validation.Step2ValidationViewHolder;
import fr.lorveto.fiabilisationemail.editemail.step2validation.Step2ValidationRepositoryFactory;
import fr.lorveto.fiabilisationemail.editemail.step2validation.Step2ValidationModule;
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationController;
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationPresenter;
import fr.lorveto.fiabilisationemail.editemail.step2validation.interactor.Step2ValidationInteractor;
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.EmailVerificationActivationCodeRepository;
import fr.lorveto.fiabilisationemail.newcode.NewCodeInfrastructureFactory;
import fr.lorveto.fiabilisationemail.newcode.NewCodeRepositoryFactory2;
import fr.lorveto.fiabilisationemail.newcode.NewCodeRepositoryFactory;
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodeController;
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodePresenter;
import fr.lorveto.fiabilisationemail.newcode.interactor.NewCodeInteractor;
import fr.lorveto.fiabilisationemail.newcode.repository.NewCodeRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import javax.inject.Provider;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.fiabilisationemail.activation.ActivationInjector;
import net.norvemex.mescomptes.fiabilisationemail.activation.EmailActivationActivity;
import net.norvemex.mescomptes.fiabilisationemail.activation.EmailActivationActivityInjector;
import net.norvemex.mescomptes.fiabilisationemail.activationconfirmation.EmailActivationConfirmationActivity;
import net.norvemex.mescomptes.fiabilisationemail.activationconfirmation.EmailActivationConfirmationActivityInjector;
import net.norvemex.mescomptes.fiabilisationemail.activationconfirmation.EmailActivationConfirmationInjector;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory2;
import net.norvemex.mescomptes.fiabilisationemail.common.EmailInformationTransformerFactory;
import net.norvemex.mescomptes.fiabilisationemail.editemail.step1.EmailEditStep1Injector;
import net.norvemex.mescomptes.fiabilisationemail.editemail.step1.EmailStep1Fragment;
import net.norvemex.mescomptes.fiabilisationemail.editemail.step1.Step1Binder;
import net.norvemex.mescomptes.fiabilisationemail.editemail.step2.EmailEditStep2Injector;
import net.norvemex.mescomptes.fiabilisationemail.editemail.step2.EmailStep2Fragment;
import net.norvemex.mescomptes.fiabilisationemail.editemail.step2.Step2EditEmailOnResultListener;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds only the static entry point; the component itself is the private EmailEditComponentImpl,
 * reached through builder() and then build().
 */
public final class DaggerEmailEditComponent {

    /**
     * Returns a fresh Builder on each call, so separate callers never share the module objects or
     * the MainComponent they set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs for one component. Only mainComponent can be set from outside, since the
     * class exposes no setter for any module field; build() fills each of those with a new default
     * instance.
     */
    public static final class Builder {
        /**
         * Source of the code string that EmailEditStringFactory.provideCode hands to both the
         * creation and the modification repository factories.
         */
        private EmailEditStepCode editEmailModule;

        /**
         * Required parent that supplies resources, data sources, caches, executors and the other
         * shared services; build() rejects a Builder where it is still null.
         */
        private MainComponent mainComponent;

        /**
         * Passed to EmailCommonInMemoryFactory in initialize to create the InMemoryEmailData that
         * the component then caches.
         */
        private InMemoryProvider commonModule;

        private GetUserEmailRepositoryProvider getUserEmailModule;

        private EmailInformationRepositoryFactory emailInformationModule;

        /**
         * Reaches the component as its commonModule field, and there it is used only to create
         * EmailInformationTransformer instances.
         */
        private EmailInformationTransformerFactory mescomptesCommonModule;

        /**
         * Shared by creationRepository() and modificationRepository() as the module argument of
         * their factories.
         */
        private EmailValidationRepositoryFactory step1ValidationModule;

        private Builder() {
        }

        /**
         * Replaces every null module field with a new default instance before checking the parent,
         * so the mainComponent check is the one failure path of this method.
         */
        public EditEmailModuleProvider build() {
            if (commonModule == null) {
                commonModule = new InMemoryProvider();
            }
            if (getUserEmailModule == null) {
                getUserEmailModule = new GetUserEmailRepositoryProvider();
            }
            if (emailInformationModule == null) {
                emailInformationModule = new EmailInformationRepositoryFactory();
            }
            if (mescomptesCommonModule == null) {
                mescomptesCommonModule = new EmailInformationTransformerFactory();
            }
            if (step1ValidationModule == null) {
                step1ValidationModule = new EmailValidationRepositoryFactory();
            }
            if (editEmailModule == null) {
                editEmailModule = new EmailEditStepCode();
            }
            // checkBuilderRequirement throws IllegalStateException when mainComponent() was never
            // called. The arguments then go to the constructor in the order it declares, which
            // puts the InMemoryProvider first and the transformer factory fourth.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new EmailEditComponentImpl(commonModule, getUserEmailModule, emailInformationModule, mescomptesCommonModule, step1ValidationModule, editEmailModule, mainComponent);
        }

        /**
         * Rejects null at once through checkNotNull, which throws NullPointerException, so a null
         * parent fails here rather than inside build(). Returns this so the call can be chained
         * before build().
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }

    /**
     * Root of the graph. It keeps the modules and MainComponent for the component's lifetime,
     * creates repositories on demand and passes itself to every subcomponent, so those
     * subcomponents can reach the repositories and the shared in-memory email data.
     */
    private static final class EmailEditComponentImpl implements EditEmailModuleProvider {
        private final MainComponent mainComponent;

        private final EmailEditStepCode editEmailModule;

        private final EmailInformationRepositoryFactory emailInformationModule;

        private final EmailInformationTransformerFactory commonModule;

        private final EmailValidationRepositoryFactory step1ValidationModule;

        /**
         * Self reference passed to each subcomponent constructor as its parent.
         */
        private final EmailEditComponentImpl emailEditComponentImpl = this;

        /**
         * Module argument for GetUserEmailRepositoryFactory in getUserEmailRepository().
         */
        private final GetUserEmailRepositoryProvider getUserEmailModule_;

        /**
         * Assigned once in initialize and wrapped in DoubleCheck. The first get() creates the
         * InMemoryEmailData, and later get() calls from any subcomponent return that same
         * instance. This instance is what the load, step 1, step 2, activation and confirmation
         * screens have in common.
         */
        private Provider<InMemoryEmailData> inMemoryEmailDataProvider;

        /**
         * Stores the module objects in fields before initialize runs. The InMemoryProvider is not
         * stored; only initialize consumes it.
         */
        private EmailEditComponentImpl(InMemoryProvider commonModule_, GetUserEmailRepositoryProvider getUserEmailModule_, EmailInformationRepositoryFactory emailInformationModule, EmailInformationTransformerFactory commonModule, EmailValidationRepositoryFactory step1ValidationModule, EmailEditStepCode editEmailModule, MainComponent mainComponent) {

            this.mainComponent = mainComponent;
            this.emailInformationModule = emailInformationModule;
            this.commonModule = commonModule;
            this.step1ValidationModule = step1ValidationModule;
            this.editEmailModule = editEmailModule;
            this.getUserEmailModule_ = getUserEmailModule_;

            initialize(commonModule_, getUserEmailModule_, emailInformationModule, commonModule, step1ValidationModule, editEmailModule, mainComponent);
        }

        /**
         * DoubleCheck.provider memoizes the factory's result with double-checked locking, so
         * concurrent first calls from different threads still yield one InMemoryEmailData.
         */
        private void initialize(final InMemoryProvider commonModule_, final GetUserEmailRepositoryProvider getUserEmailModule_, final EmailInformationRepositoryFactory emailInformationModule, final EmailInformationTransformerFactory commonModule, final EmailValidationRepositoryFactory step1ValidationModule, final EmailEditStepCode editEmailModule, final MainComponent mainComponent) {
            this.inMemoryEmailDataProvider = DoubleCheck.provider(EmailCommonInMemoryFactory.create(commonModule_));
        }

        /**
         * Both view holders are required: a null one throws NullPointerException here, before any
         * subcomponent exists. Every call returns a new LoadStepSubcomponent, so nothing survives
         * between calls except the parent's shared data.
         */
        @Override
        public EmailEditActivityBinder createEditEmailFlow(Step1ValidationViewHolder step1ValidationModule, EmailLoadStepViewHolder loadStepModule) {
            Preconditions.checkNotNull(step1ValidationModule);
            Preconditions.checkNotNull(loadStepModule);
            return new LoadStepSubcomponent(emailEditComponentImpl, step1ValidationModule, loadStepModule);
        }

        /**
         * Returns a new ActivationSubcomponent for EmailActivationActivity around the given
         * ActivationController; null is rejected with NullPointerException.
         */
        @Override
        public ActivationInjector createEmailActivationFlow(ActivationController activationModule) {
            Preconditions.checkNotNull(activationModule);
            return new ActivationSubcomponent(emailEditComponentImpl, activationModule);
        }

        /**
         * Returns a new Step1Subcomponent for EmailStep1Fragment around the given Step1ViewHolder,
         * after the same null check.
         */
        @Override
        public Step1Binder createStep1Flow(Step1ViewHolder step1Module) {
            Preconditions.checkNotNull(step1Module);
            return new Step1Subcomponent(emailEditComponentImpl, step1Module);
        }

        /**
         * All three arguments are required. The Step2ValidationViewHolder, named
         * step2ValidationFactory here, becomes the subcomponent's step2ValidationModule field,
         * while the subcomponent creates its own Step2ValidationModule for its repository.
         * newCodeModule is the fully qualified NewCodePresenter from the newcode package, a
         * different type from the infrastructure NewCodePresenter imported at the top.
         */
        @Override
        public Step2EditEmailOnResultListener createStep2Flow(ActivationController activationModule, Step2ValidationViewHolder step2ValidationFactory, fr.lorveto.fiabilisationemail.newcode.NewCodePresenter newCodeModule) {
            Preconditions.checkNotNull(activationModule);
            Preconditions.checkNotNull(step2ValidationFactory);
            Preconditions.checkNotNull(newCodeModule);
            return new Step2Subcomponent(emailEditComponentImpl, activationModule, step2ValidationFactory, newCodeModule);
        }

        /**
         * Returns a new ActivationConfirmationSubcomponent for EmailActivationConfirmationActivity
         * around the given ConfirmationViewHolder; null is rejected.
         */
        @Override
        public EmailActivationConfirmationInjector createActivationConfirmationFlow(ConfirmationViewHolder confirmationModule) {
            Preconditions.checkNotNull(confirmationModule);
            return new ActivationConfirmationSubcomponent(emailEditComponentImpl, confirmationModule);
        }

        /**
         * Builds a new EmailInformationBuilder from MainComponent resources on each call.
         * checkNotNullFromComponent throws NullPointerException if MainComponent returns null for
         * them, so a missing parent binding surfaces at injection time.
         */
        private EmailInformationBuilder emailInformationBuilder() {
            return new EmailInformationBuilder(
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources())
            );
        }

        /**
         * Builds a new EmailModificationRepository on every call, with no caching, so the
         * activation interactors and the step 1 validation interactor each get their own. Its
         * inputs are the feature flag, data source factory, cache manager, error reporter, API
         * URL, APIM data source and the code string from editEmailModule. Only the feature flag
         * and the code are passed without a not-null check.
         */
        private EmailModificationRepository modificationRepository() {
            return Step1ValidationModificationRepositoryFactory.provideModificationRepository(step1ValidationModule,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    EmailEditStringFactory.provideCode(editEmailModule));
        }

        /**
         * Needs fewer MainComponent services than the other repositories here: only the data
         * source factory, cache manager and error reporter. Step1Interactor receives one
         * repository directly and UserEmailChangesRepository is built on top of another, each a
         * separate instance.
         */
        private EmailRepository getUserEmailRepository() {
            return GetUserEmailRepositoryFactory.provideRepository(getUserEmailModule_,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Each call creates a new transformer, and with it a new EmailInformationBuilder, before
         * building the repository. The load step, step 1 validation and step 2 validation
         * interactors therefore each hold separate repository and transformer objects.
         */
        private EmailInformationRepository emailInformationRepository() {
            return EmailInformationRepositoryFactory2.provideRepository(emailInformationModule,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    emailInformationTransformer(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
        }

        /**
         * Passes the result of emailInformationBuilder() to the transformer factory together with
         * commonModule, the EmailInformationTransformerFactory given to the Builder.
         */
        private EmailInformationTransformer emailInformationTransformer() {
            return EmailInformationTransformerFactory2.createTransformer(commonModule, emailInformationBuilder());
        }

        /**
         * Takes the same arguments, in the same order, as modificationRepository() but goes
         * through the creation factory. Only the EmailValidationInteractor built in the load step
         * receives one.
         */
        private EmailCreationRepository creationRepository() {
            return Step1ValidationCreationRepositoryFactory.provideCreationRepository(step1ValidationModule,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    EmailEditStringFactory.provideCode(editEmailModule));
        }

        /**
         * Injects EmailEditActivity. It creates a UserEmailChangesRepositoryFactory in its
         * constructor and reuses it for every userEmailChangesRepository() call. Everything else
         * is rebuilt per injection, and the in-memory email data comes from the parent.
         */
        private static final class LoadStepSubcomponent implements EmailEditActivityBinder {
            private final EmailEditComponentImpl emailEditComponentImpl;

            private final Step1ValidationViewHolder step1ValidationModule;

            private final EmailLoadStepViewHolder loadStepModule;

            private final UserEmailChangesRepositoryFactory userEmailChangesModule;

            private final LoadStepSubcomponent loadStepSubcomponent = this;

            private LoadStepSubcomponent(EmailEditComponentImpl emailEditComponentImpl, Step1ValidationViewHolder step1ValidationModule, EmailLoadStepViewHolder loadStepModule) {

                this.emailEditComponentImpl = emailEditComponentImpl;
                this.loadStepModule = loadStepModule;
                // Created per subcomponent rather than taken from the Builder, so two
                // LoadStepSubcomponents never share this module object.
                this.userEmailChangesModule = new UserEmailChangesRepositoryFactory();
                this.step1ValidationModule = step1ValidationModule;
            }

            /**
             * Delegates to injectEmailEditActivity and discards the returned instance.
             */
            @Override
            public void bindActivity(EmailEditActivity activity) {
                injectEmailEditActivity(activity);
            }

            /**
             * Sets members in a fixed order: first the BaseActivityInjector members, then
             * BaseAuthenticatedActivityInjector, AuthenticatedActivityInjector,
             * GreenThemedActivityInjector and GreenActivityInjector, and last
             * EmailEditActivityInjector. batchManager() runs twice, so injectBatch and
             * injectBatchClient receive two distinct BatchManager objects built from identical
             * values. If a MainComponent getter returns null partway through,
             * checkNotNullFromComponent throws and the members set before it stay set.
             */
            private EmailEditActivity injectEmailEditActivity(EmailEditActivity instance) {
                BaseActivityInjector.injectBatch(instance, batchManager());
                BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAnalytics()));
                BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
                BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(instance, notationPresenter());
                BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getResettableCache()));
                AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDeviceInfoManager()));
                AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVerifyPasswordRepository()));
                AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNavigator()));
                GreenActivityInjector.injectBatchClient(instance, batchManager());
                GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getLoginFeature()));
                // The load service and the validation service are built independently, yet both
                // hold the same InMemoryEmailData from the parent provider.
                EmailEditActivityInjector.injectLoadService(instance, loadStepInfrastructure());
                EmailEditActivityInjector.injectValidationService(instance, step1ValidationInfrastructure());
                return instance;
            }

            /**
             * Wraps an EmailLoadStepInteractor. That interactor gets a new
             * EmailInformationRepository, the shared InMemoryEmailData and a presenter over the
             * load step infrastructure.
             */
            private EmailLoadStepController loadStepInfrastructure() {
                return new EmailLoadStepController(loadStepInteractor());
            }

            private EmailLoadStepInteractor loadStepInteractor() {
                return new EmailLoadStepInteractor(
                        emailEditComponentImpl.emailInformationRepository(),
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        loadStepDataSource()
                );
            }

            /**
             * EditEmailLoadStepInfrastructureFactory turns the EmailLoadStepViewHolder passed to
             * createEditEmailFlow into the infrastructure this presenter wraps.
             */
            private EmailLoadStepPresenter loadStepDataSource() {
                return new EmailLoadStepPresenter(EditEmailLoadStepInfrastructureFactory.provideInfrastructure(loadStepModule));
            }

            /**
             * The controller wraps a Step1ValidationStatusChecker rather than the
             * EmailValidationInteractor; the checker receives that interactor as its first
             * argument.
             */
            private Step1ValidationController step1ValidationInfrastructure() {
                return new Step1ValidationController(step1ValidationInteractor());
            }

            private Step1ValidationStatusChecker step1ValidationInteractor() {
                // Each call to step1ValidationDataSource builds a new Step1ValidationPresenter, so
                // the status checker and the EmailValidationInteractor below it each get their own
                // presenter instance, both wrapping infrastructure from the same
                // Step1ValidationViewHolder.
                return new Step1ValidationStatusChecker(step1ValidationInteractorWithRepo(), emailEditComponentImpl.inMemoryEmailDataProvider.get(), step1ValidationDataSource());
            }

            /**
             * Gathers every repository this flow uses: creation and modification from the parent,
             * user email changes built here and email information from the parent. It adds the
             * shared in-memory data and its own presenter.
             */
            private EmailValidationInteractor step1ValidationInteractorWithRepo() {
                return new EmailValidationInteractor(
                        emailEditComponentImpl.creationRepository(),
                        emailEditComponentImpl.modificationRepository(),
                        userEmailChangesRepository(),
                        emailEditComponentImpl.emailInformationRepository(),
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        step1ValidationDataSource()
                );
            }

            /**
             * Checks the environment for null and passes the app code, max cache size, retry count
             * and max retries unchecked. The other four subcomponents build their BatchManager
             * from the same five values.
             */
            private BatchManager batchManager() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEnvironment()),
                        emailEditComponentImpl.mainComponent.getAppCode(),
                        emailEditComponentImpl.mainComponent.getMaxCacheSize(),
                        emailEditComponentImpl.mainComponent.getRetryCount(),
                        emailEditComponentImpl.mainComponent.getMaxRetries());
            }

            /**
             * Passes the reused userEmailChangesModule together with the data source factory,
             * cache manager, error reporter and object mapper, plus a fresh EmailRepository from
             * the parent's getUserEmailRepository().
             */
            private UserEmailChangesRepository userEmailChangesRepository() {
                return UserEmailChangesRepositoryFactory2.provideRepository(userEmailChangesModule,
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDataSourceFactory()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCacheManager()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getErrorReporter()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getObjectMapper()),
                        emailEditComponentImpl.getUserEmailRepository());
            }

            /**
             * Step1ValidationInfrastructureFactory derives the infrastructure from the
             * Step1ValidationViewHolder kept from createEditEmailFlow.
             */
            private Step1ValidationPresenter step1ValidationDataSource() {
                return new Step1ValidationPresenter(Step1ValidationInfrastructureFactory.provideInfrastructure(step1ValidationModule));
            }

            /**
             * Combines the notation interactor with two executors and the feature flipper from
             * MainComponent. ActivationConfirmationSubcomponent and ActivationSubcomponent build
             * their RatingPresenter the same way.
             */
            private RatingPresenter notationPresenter() {
                return new RatingPresenter(
                        notationInteractor(),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getExecutor()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAppExecutor()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getFeatureFlipper()));
            }

            /**
             * Needs both the notation tag repository and the notation save repository; if
             * MainComponent returns null for either, the whole activity injection stops there.
             */
            private NotationInteractor notationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNotationSaveRepository()));
            }

            /**
             * Wraps MainComponent's data source factory and endpoint resolver in a new
             * EndPointResolver for the activity's BaseActivityInjector member.
             */
            private EndPointResolver bellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEndpointResolver()));
            }
        }

        /**
         * Injects EmailActivationConfirmationActivity with the same base members, in the same
         * order, as EmailEditActivity, then adds a confirmation service and the app review object.
         */
        private static final class ActivationConfirmationSubcomponent implements EmailActivationConfirmationInjector {
            private final EmailEditComponentImpl emailEditComponentImpl;

            private final ConfirmationViewHolder confirmationModule;

            private final ActivationConfirmationSubcomponent activationConfirmationSubcomponent = this;

            private ActivationConfirmationSubcomponent(EmailEditComponentImpl emailEditComponentImpl, ConfirmationViewHolder confirmationModule) {

                this.emailEditComponentImpl = emailEditComponentImpl;
                this.confirmationModule = confirmationModule;
            }

            @Override
            public void inject(EmailActivationConfirmationActivity activity) {
                injectEmailActivationConfirmationActivity(activity);
            }

            /**
             * After the base members, injectService receives a ConfirmationController and
             * injectReviewManager receives MainComponent's app review object. As in the edit
             * activity, the two injectBatch calls get separate BatchManager instances.
             */
            private EmailActivationConfirmationActivity injectEmailActivationConfirmationActivity(EmailActivationConfirmationActivity instance) {
                BaseActivityInjector.injectBatch(instance, batchManager());
                BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAnalytics()));
                BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
                BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(instance, notationPresenter());
                BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getResettableCache()));
                AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDeviceInfoManager()));
                AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVerifyPasswordRepository()));
                AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNavigator()));
                GreenActivityInjector.injectBatchClient(instance, batchManager());
                GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getLoginFeature()));
                EmailActivationConfirmationActivityInjector.injectService(instance, confirmationInfrastructure());
                EmailActivationConfirmationActivityInjector.injectReviewManager(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAppReview()));
                return instance;
            }

            private RatingPresenter notationPresenter() {
                return new RatingPresenter(
                        notationInteractor(),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getExecutor()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAppExecutor()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getFeatureFlipper()));
            }

            private BatchManager batchManager() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEnvironment()),
                        emailEditComponentImpl.mainComponent.getAppCode(),
                        emailEditComponentImpl.mainComponent.getMaxCacheSize(),
                        emailEditComponentImpl.mainComponent.getRetryCount(),
                        emailEditComponentImpl.mainComponent.getMaxRetries()
                );
            }

            private EndPointResolver bellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEndpointResolver()));
            }

            /**
             * ConfirmationController wraps a ConfirmationInteractor that pairs the shared
             * InMemoryEmailData with a ConfirmationPresenter. It is the one service chain in this
             * component that uses no repository.
             */
            private ConfirmationController confirmationInfrastructure() {
                return new ConfirmationController(
                        confirmationInteractor()
                );
            }

            private ConfirmationInteractor confirmationInteractor() {
                return new ConfirmationInteractor(
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        confirmationDataSource()
                );
            }

            private NotationInteractor notationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNotationSaveRepository()));
            }

            /**
             * Unlike the load and activation presenters, ConfirmationPresenter takes MainComponent
             * resources as well as the infrastructure from the ConfirmationViewHolder.
             */
            private ConfirmationPresenter confirmationDataSource() {
                return new ConfirmationPresenter(EmailConfirmationInfrastructureFactory.provideInfrastructure(confirmationModule), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getResources()));
            }
        }

        /**
         * Injects EmailActivationActivity. Besides the base members it supplies one service: an
         * ActivationGateway over an ActivationInteractor.
         */
        private static final class ActivationSubcomponent implements ActivationInjector {
            private final EmailEditComponentImpl emailEditComponentImpl;

            private final ActivationController activationModule;

            private final ActivationSubcomponent activationSubcomponent = this;

            private ActivationSubcomponent(EmailEditComponentImpl emailEditComponentImpl, ActivationController activationModule) {

                this.emailEditComponentImpl = emailEditComponentImpl;
                this.activationModule = activationModule;
            }

            @Override
            public void inject(EmailActivationActivity activity) {
                injectEmailActivationActivity(activity);
            }

            /**
             * Uses the same order of base injections as the other two activities and ends with
             * injectService, which receives the ActivationGateway.
             */
            private EmailActivationActivity injectEmailActivationActivity(EmailActivationActivity instance) {
                BaseActivityInjector.injectBatch(instance, batchManager());
                BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAnalytics()));
                BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
                BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVersioningUrlRepository()));
                BaseActivityInjector.injectNotation(instance, notationPresenter());
                BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCelebrus()));
                BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getSessionStore()));
                BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getResettableCache()));
                AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDeviceInfoManager()));
                AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVerifyPasswordRepository()));
                AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getMainThreadExecutor()));
                GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNavigator()));
                GreenActivityInjector.injectBatchClient(instance, batchManager());
                GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getFeatureFlipper()));
                GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getErrorMapper()));
                GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getLoginFeature()));
                EmailActivationActivityInjector.injectService(instance, activationInfrastructure());
                return instance;
            }

            private RatingPresenter notationPresenter() {
                return new RatingPresenter(
                        notationInteractor(),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getExecutor()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAppExecutor()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getFeatureFlipper())
                );
            }

            private BatchManager batchManager() {
                return new BatchManager(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEnvironment()), emailEditComponentImpl.mainComponent.getAppCode(), emailEditComponentImpl.mainComponent.getMaxCacheSize(), emailEditComponentImpl.mainComponent.getRetryCount(), emailEditComponentImpl.mainComponent.getMaxRetries());
            }

            private EndPointResolver bellaRenHelper() {
                return new EndPointResolver(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEndpointResolver()));
            }

            private ActivationGateway activationInfrastructure() {
                return new ActivationGateway(
                        activationInteractor()
                );
            }

            private NotationInteractor notationInteractor() {
                return new NotationInteractor(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getNotationSaveRepository()));
            }

            /**
             * Takes a new repository from the parent's modificationRepository(), the same factory
             * that step 1 validation uses, so the activation and validation screens hold the same
             * kind of modification repository but as separate objects.
             */
            private ActivationInteractor activationInteractor() {
                return new ActivationInteractor(
                        emailEditComponentImpl.modificationRepository(),
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        activationDataSource()
                );
            }

            /**
             * Step2Subcomponent builds an identical activation chain from its own
             * ActivationController.
             */
            private ActivationPresenter activationDataSource() {
                return new ActivationPresenter(EmailActivationInfrastructureFactory.provideInfrastructure(activationModule));
            }
        }

        /**
         * Injects EmailStep1Fragment with the device info, analytics, executor, password
         * verification, batch and login members from MainComponent, and a Step1Controller as its
         * service.
         */
        private static final class Step1Subcomponent implements Step1Binder {
            private final EmailEditComponentImpl emailEditComponentImpl;

            private final Step1ViewHolder step1Module;

            private final Step1Subcomponent step1Subcomponent = this;

            private Step1Subcomponent(EmailEditComponentImpl emailEditComponentImpl, Step1ViewHolder step1Module) {

                this.emailEditComponentImpl = emailEditComponentImpl;
                this.step1Module = step1Module;
            }

            @Override
            public void bindView(EmailStep1Fragment fragment) {
                injectEmailStep1Fragment(fragment);
            }

            /**
             * Fragment injection uses AnalyticsInjector and MainActivityInjector instead of the
             * activity injectors, and creates only one BatchManager.
             */
            private EmailStep1Fragment injectEmailStep1Fragment(EmailStep1Fragment instance) {
                AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDeviceInfoManager()));
                AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAnalytics()));
                AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getMainThreadExecutor()));
                MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVerifyPasswordRepository()));
                MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCelebrus()));
                MainActivityInjector.injectBatchClient(instance, batchManager());
                EmailEditStep1Injector.injectService(instance, step1Infrastructure());
                EmailEditStep1Injector.injectLoginService(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getLoginFeature()));
                return instance;
            }

            private Step1Controller step1Infrastructure() {
                return new Step1Controller(step1DataSource());
            }

            /**
             * Returns a Step1Interactor built from a nested Step1CheckInteractor, a new
             * EmailRepository from the parent, the shared InMemoryEmailData and a Step1Presenter.
             * step1Repository() runs here and again inside step1Interactor(), so the outer and
             * inner interactors hold two different Step1Presenter objects made from the same
             * Step1ViewHolder.
             */
            private Step1Interactor step1DataSource() {
                return new Step1Interactor(
                        step1Interactor(),
                        emailEditComponentImpl.getUserEmailRepository(),
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        step1Repository()
                );
            }

            private Step1CheckInteractor step1Interactor() {
                return new Step1CheckInteractor(
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        step1Repository()
                );
            }

            /**
             * Wraps infrastructure from the Step1ViewHolder captured by createStep1Flow in a new
             * Step1Presenter.
             */
            private Step1Presenter step1Repository() {
                return new Step1Presenter(EditEmailStep1InfrastructureFactory.provideInfrastructure(step1Module));
            }

            private BatchManager batchManager() {
                return new BatchManager(
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEnvironment()),
                        emailEditComponentImpl.mainComponent.getAppCode(),
                        emailEditComponentImpl.mainComponent.getMaxCacheSize(),
                        emailEditComponentImpl.mainComponent.getRetryCount(),
                        emailEditComponentImpl.mainComponent.getMaxRetries());
            }
        }

        /**
         * Injects EmailStep2Fragment with three services: activation, code validation and new
         * code. It creates a Step2ValidationModule and a NewCodeRepositoryFactory in its
         * constructor and reuses them for every repository it builds.
         */
        private static final class Step2Subcomponent implements Step2EditEmailOnResultListener {
            private final EmailEditComponentImpl emailEditComponentImpl;

            private final ActivationController activationModule;

            private final Step2ValidationModule step2ValidationFactory;

            private final Step2ValidationViewHolder step2ValidationModule;

            private final NewCodeRepositoryFactory newCodeFactory;

            private final fr.lorveto.fiabilisationemail.newcode.NewCodePresenter newCodeModule;

            private final Step2Subcomponent step2Subcomponent = this;

            /**
             * The parameter named step2ValidationModule is the view holder; the field
             * step2ValidationFactory holds the Step2ValidationModule created here.
             */
            private Step2Subcomponent(EmailEditComponentImpl emailEditComponentImpl, ActivationController activationModule, Step2ValidationViewHolder step2ValidationModule, fr.lorveto.fiabilisationemail.newcode.NewCodePresenter newCodeModule) {

                this.emailEditComponentImpl = emailEditComponentImpl;
                this.activationModule = activationModule;
                this.step2ValidationFactory = new Step2ValidationModule();
                this.step2ValidationModule = step2ValidationModule;
                this.newCodeFactory = new NewCodeRepositoryFactory();
                this.newCodeModule = newCodeModule;
            }

            @Override
            public void onResult(EmailStep2Fragment fragment) {
                injectEmailStep2Fragment(fragment);
            }

            /**
             * Injects the services in the order activation, validation, new code. Each one builds
             * its full chain at that point, so three separate interactors receive the same
             * InMemoryEmailData.
             */
            private EmailStep2Fragment injectEmailStep2Fragment(EmailStep2Fragment instance) {
                AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDeviceInfoManager()));
                AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getAnalytics()));
                AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getMainThreadExecutor()));
                MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVerifyPasswordRepository()));
                MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCelebrus()));
                MainActivityInjector.injectBatchClient(instance, batchManager());
                EmailEditStep2Injector.injectActivationService(instance, activationInfrastructure());
                EmailEditStep2Injector.injectValidationService(instance, step2ValidationInfrastructure());
                EmailEditStep2Injector.injectNewCodeService(instance, newCodeInfrastructure());
                return instance;
            }

            private BatchManager batchManager() {
                return new BatchManager(
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getEnvironment()),
                        emailEditComponentImpl.mainComponent.getAppCode(),
                        emailEditComponentImpl.mainComponent.getMaxCacheSize(),
                        emailEditComponentImpl.mainComponent.getRetryCount(),
                        emailEditComponentImpl.mainComponent.getMaxRetries());
            }

            private ActivationGateway activationInfrastructure() {
                return new ActivationGateway(
                        activationInteractor()
                );
            }

            private ActivationInteractor activationInteractor() {
                return new ActivationInteractor(
                        emailEditComponentImpl.modificationRepository(),
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        activationDataSource()
                );
            }

            private ActivationPresenter activationDataSource() {
                return new ActivationPresenter(EmailActivationInfrastructureFactory.provideInfrastructure(activationModule));
            }

            private Step2ValidationController step2ValidationInfrastructure() {
                return new Step2ValidationController(step2ValidationInteractor());
            }

            /**
             * Arguments, in order: the verification code repository, the presenter, a new
             * EmailInformationRepository from the parent and the shared in-memory data.
             */
            private Step2ValidationInteractor step2ValidationInteractor() {
                return new Step2ValidationInteractor(
                        step2ValidationRepository(),
                        step2ValidationDataSource(),
                        emailEditComponentImpl.emailInformationRepository(),
                        emailEditComponentImpl.inMemoryEmailDataProvider.get()
                );
            }

            private Step2ValidationPresenter step2ValidationDataSource() {
                return new Step2ValidationPresenter(Step2ValidationInfrastructureFactory.provideInfrastructure(step2ValidationModule));
            }

            /**
             * Builds the repository from the subcomponent's own Step2ValidationModule and from
             * MainComponent services checked for null. Unlike the creation, modification and new
             * code repositories, it receives no feature flag.
             */
            private EmailVerificationActivationCodeRepository step2ValidationRepository() {
                return Step2ValidationRepositoryFactory.provideRepository(step2ValidationFactory, Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getApimDataSource()));
            }

            private NewCodeController newCodeInfrastructure() {
                return new NewCodeController(
                        newCodeInteractor()
                );
            }

            /**
             * Takes the shared in-memory data, the session store and versioning from
             * MainComponent, a new NewCodeRepository and the infrastructure NewCodePresenter.
             */
            private NewCodeInteractor newCodeInteractor() {
                return new NewCodeInteractor(
                        emailEditComponentImpl.inMemoryEmailDataProvider.get(),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getSessionStore()),
                        Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getVersioning()),
                        newCodeRepository(),
                        newCodeDataSource()
                );
            }

            /**
             * Follows the pattern of the creation and modification repositories: the feature flag
             * goes in unchecked, followed by the data source factory, cache manager, error
             * reporter, API URL and APIM data source.
             */
            private NewCodeRepository newCodeRepository() {
                return NewCodeRepositoryFactory2.provideRepository(newCodeFactory, emailEditComponentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getApimDataSource()));
            }

            /**
             * NewCodePresenter here is the imported infrastructure class, not the fully qualified
             * type of newCodeModule. It takes resources first and the infrastructure made from
             * newCodeModule second.
             */
            private NewCodePresenter newCodeDataSource() {
                return new NewCodePresenter(Preconditions.checkNotNullFromComponent(emailEditComponentImpl.mainComponent.getResources()), NewCodeInfrastructureFactory.provideInfrastructure(newCodeModule));
            }
        }
    }
}
