/*
 * Builds and injects the object graphs for three screens of a contact journey: a step activity
 * covering themes, subthemes, causes, description, contacts and a save step, a presentation
 * activity and a confirmation activity. A builder takes a required MainComponent and creates one
 * CjMecontentComponentImpl. Its initialize method sets up two providers that every nested injector
 * reads: a memoized in-memory navigation-choices repository and a main-thread-executor lookup.
 * Each of the three nested injectors fills an activity's base-class fields from MainComponent,
 * then adds its own step objects, and most of those objects are rebuilt on every call. Every
 * interactor built from the same parent component receives the one navigation-choices repository
 * instance.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFlipperRepositoryFactory;
import fr.lorveto.android.common.contact.ContactFeedRepositoryFactory;
import fr.lorveto.android.common.contact.ContactEventRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSessionRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSyncRepositoryFactory;
import fr.lorveto.android.common.contact.contacts.ContactsActions;
import fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule;
import fr.lorveto.android.common.contact.contacts.ContactsPresenterFactory;
import fr.lorveto.android.common.contact.contacts.ContactsUseCaseFactory;
import fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory2;
import fr.lorveto.android.common.contact.contacts.StockInTradeUseCaseFactory;
import fr.lorveto.android.common.contact.contacts.StockInTradeDetailsFactory;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import fr.lorveto.android.common.contact.stockintrade.RetailAdvisorIconTransformer;
import fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory;
import fr.lorveto.android.common.contact.stockintrade.StockIntradeRepositoryFactory;
import fr.lorveto.android.common.formatter.PhoneNumberFormatterFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.AppointmentInteractor;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradeInteractor;
import fr.lorveto.core.interactors.contact.stockintrade.StockInTradePresenter;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.core.repository.contact.ContactListRepository;
import fr.lorveto.core.repository.contact.RetailRepository;
import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationHandler;
import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationPresenter;
import fr.lorveto.costumerjourneymecontent.confirmation.interactor.ConfirmationInteractor;
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository;
import fr.lorveto.costumerjourneymecontent.infrastructure.JourneyContentFactory;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.BranchesRepository;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrcInfosRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrcInfosRepositoryImpl;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepController;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepInteractorFactory;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewHolder;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepInteractorFactory;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewPresenter;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepGatewayFactory;
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher;
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresherAdapter;
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.Step1ThemesInteractorFactory;
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesInteractor;
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesRepositoryPort;
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionHandler;
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener;
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.Step2SubthemesInteractorFactory;
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.LoadSubThemesInteractor;
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubThemesRepository;
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionControllerImpl;
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository;
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.Step3CausesInteractorFactory;
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor;
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTriggerImpl;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener;
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgenciesInteractor;
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgencySelectionInteractor;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimInteractorFactory;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimInformationSaver;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimGateway;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.ClaimantRepository;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimInteractor;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.CjMecontentConfirmationActivity;
import net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.ConfirmationInfrastructureFactory;
import net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.ConfirmationInjector;
import net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.ConfirmationViewHolder;
import net.norvemex.mescomptes.contact.customerjourneymecontent.presentation.CjMecontentPresentationActivity;
import net.norvemex.mescomptes.contact.customerjourneymecontent.presentation.PresentationActivityInjector;
import net.norvemex.mescomptes.contact.customerjourneymecontent.presentation.PresentationInjector;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step1theme.ThemesPresenter;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step2subthemes.SubThemesPresenter;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step3causes.CausesPresenter;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step4description.DescriptionPresenter;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ExecutorDecoratorFactory;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.Step5InfrastructureFactory;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimPresenter;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimView;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Outer holder for the component, its three nested injectors and its builder. The outer class
 * keeps no state of its own, and createBuilder is its only static entry point.
 */
public final class CjMecontentComponent {

    /**
     * Returns a fresh builder on each call. The caller must pass a MainComponent to it before
     * build, or build throws.
     */
    public static CjMecontentComponentBuilder createBuilder() {
        return new CjMecontentComponentBuilder();
    }

    /**
     * Parent component that keeps the MainComponent and the two shared providers and hands out the
     * three nested injectors. Each injector holds a reference back to this object and reads
     * mainComponent, infrastructureProvider and sharedProvider through it whenever it builds
     * something.
     */
    public static final class CjMecontentComponentImpl implements CjMecontentComponent2 {

        /**
         * Source of every platform-wide dependency used in this class. Nested injectors call its
         * getters again on each create call instead of caching what they return, so two injections
         * can see different objects if MainComponent returns new ones.
         */
        public final MainComponent mainComponent;

        public CjMecontentComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;

            // initialize has to run here, before any injector is handed out, because every nested
            // injector dereferences infrastructureProvider and sharedProvider, and both fields
            // stay null until this call.
            initialize(mainComponent);
        }

        /**
         * Memoized per component instance: the first get creates the repository and every later
         * get returns that same object. Components made by separate build calls therefore each
         * have their own repository.
         */
        public Provider<InMemoryCjMecontentNavigationChoicesRepository> infrastructureProvider;
        /**
         * Not memoized by itself: each get asks MainComponent again for its main-thread executor,
         * and any caching happens only in the DoubleCheck providers built on top of it.
         */
        public Provider<MainThreadExecutor> sharedProvider;

        public final void initialize(final MainComponent mainComponent) {

            // DoubleCheck wraps the factory so that the repository is created lazily and at most
            // once, even when it is first requested from several threads at the same moment.
            infrastructureProvider = dagger.internal.DoubleCheck.provider(JourneyContentFactory.getInstance());

            // Stores only the MainComponent reference, so the executor lookup is deferred until
            // get. This provider seeds the three value-holder providers in
            // MecontentSubcomponentImpl.initialize.
            this.sharedProvider = new SharedProvider(mainComponent);
        }

        /**
         * Creates a new content injector on every call. Its three memoized holder providers belong
         * to that injector alone, so two injectors obtained here do not share holders, though both
         * still share this component's navigation-choices repository.
         */
        @Override
        public CjMecontentInjector injector() {
            return new MecontentSubcomponentImpl(self);
        }

        /**
         * Rejects a null view holder with a NullPointerException before building anything. The
         * holder is kept by the new injector and only later reaches the prestep view presenter.
         */
        @Override
        public PresentationInjector presentationSubcomponent(final PrestepViewHolder view) {
            Preconditions.checkNotNull(view);
            return new PresentationSubcomponentImpl(self, view);
        }

        /**
         * Uses the same null check as the presentation injector. The holder later reaches
         * ConfirmationInfrastructureFactory when the confirmation presenter is built.
         */
        @Override
        public ConfirmationInjector confirmationSubcomponent(final ConfirmationViewHolder confirmationModule) {
            Preconditions.checkNotNull(confirmationModule);
            return new ConfirmationSubcomponentImpl(self, confirmationModule);
        }

        /**
         * Alias of this that the injector methods pass to each nested injector. Java runs field
         * initializers before the constructor body, so the alias is already set when any method
         * can use it.
         */
        public final CjMecontentComponentImpl self = this;

        /**
         * Adapts MainComponent's executor getter to the javax.inject Provider interface that the
         * three value-holder provider factories take as input.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }


            @Override
            public MainThreadExecutor get() {
                // Throws NullPointerException when MainComponent returns null, so a missing
                // executor fails at this get call rather than deeper inside a holder or a step.
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    // region Content Subcomponent : Cj Mecontent

    public static final class MecontentSubcomponentImpl implements CjMecontentInjector {

        /**
         * Parent whose mainComponent, sharedProvider and infrastructureProvider every create
         * method in this injector reads.
         */
        public final CjMecontentComponentImpl componentImpl;
        public final MecontentSubcomponentImpl self = this;

        /**
         * initialize must run in the constructor. injectCjMecontentActivity, createTaskExecutor,
         * createSaveClaimGateway and createContactsDecorator all call get on the providers it
         * assigns, and those providers are null before it runs.
         */
        public MecontentSubcomponentImpl(final CjMecontentComponentImpl componentImpl) {
            this.componentImpl = componentImpl;

            this.initialize();
        }

        /**
         * Single holder per injector for the CjMecontentView. The activity receives it directly,
         * and every step presenter built through createTaskExecutor gets a view made from this
         * same holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<CjMecontentView>> taskProvider;
        /**
         * Single holder for the save step's view. The activity's save-claim task and the
         * SaveClaimPresenter, through createSaveClaimGateway, both get this instance.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<SaveClaimView>> saveClaimProvider;
        /**
         * Single holder behind every ContactsView that createContactsDecorator builds. The
         * contacts presenter and the stock-in-trade details object are both given views built from
         * it.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ContactsView>> contactsProvider;

        /**
         * Module and factory objects created once per injector. Every static provide call below
         * that takes one of them as its first argument reuses that same object.
         */
        public final ContactsModule contactsModule = new ContactsModule();
        public final ContactsInteractorFactory contactsFactory = new ContactsInteractorFactory();
        public final ContactRepositoryFactory contactModule = new ContactRepositoryFactory();
        public final RetailRepositoryFactory stockInTradeModule = new RetailRepositoryFactory();
        public final AuthRepositoryProvider authenticationModule = new AuthRepositoryProvider();

        /**
         * Builds the three holder providers from the parent's sharedProvider. DoubleCheck turns
         * each provider into a lazy single instance for the lifetime of this injector.
         */
        public final void initialize() {

            taskProvider =
                    dagger.internal.DoubleCheck.provider(ViewModelDecoratorProvider.create(componentImpl.sharedProvider));

            saveClaimProvider =
                    dagger.internal.DoubleCheck.provider(ExecutorDecoratorFactory.create(componentImpl.sharedProvider));

            contactsProvider =
                    dagger.internal.DoubleCheck.provider(ContactsDecoratorProvider.create(componentImpl.sharedProvider));
        }

        /**
         * Entry point for the step activity. It delegates to injectCjMecontentActivity and
         * discards the returned instance.
         */
        @Override
        public void inject(final CjMecontentActivity view) {
            injectCjMecontentActivity(view);
        }

        /**
         * Fills the base-class fields first, in the same order the other two injectors use, then
         * the nine fields specific to this activity. Every object made here by a create method is
         * new on this call. Only the two task holders and the values taken from MainComponent can
         * be shared across calls.
         */
        public final CjMecontentActivity injectCjMecontentActivity(final CjMecontentActivity instance) {
            // createBatch is called again for the batch-client field further down, so the activity
            // ends up holding two distinct BatchManager instances built from equal arguments.
            BaseActivityInjector.injectBatch(instance, createBatch());
            // checkNotNullFromComponent throws NullPointerException when MainComponent returns
            // null. Injection then stops at the first missing dependency, and every field after it
            // stays unset.
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            BaseActivityInjector.injectNotation(instance, createRatingHelper());
            BaseActivityInjector.injectRepository(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVersioningUrlRepository()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            // The feature-settings slot receives the main-thread executor, which is the same
            // getter that SharedProvider calls.
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatch());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
            // Step fields are set only after every base-class field. Each create call below builds
            // a full new chain down to its repository, so steps share no objects except the
            // navigation-choices repository and the task holders.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setThemesStep(instance, createThemesRepository());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setSubthemesStep(instance, createSubthemesRepository());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setCausesStep(instance, createCausesRepository());
            // The save-claim slot takes the ClaimInformationSaver chain, whose SaveClaimPresenter
            // is built over the save-claim holder.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setSaveClaimRepository(instance, createSaveClaimController());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setDescriptionStep(instance, createDescriptionRepository());
            // The description step takes two separate chains: the agencies trigger set just above
            // and this agency selection listener, and each chain has its own DescriptionPresenter.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setDescriptionController(instance, createDescriptionGateway());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setContactsRepository(instance, createContactsModel());
            // Same holder instance that sits inside every step presenter's CjMecontentView,
            // because taskProvider is memoized for this injector.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setViewModelTask(instance, taskProvider.get());
            // Same memoized holder that createSaveClaimGateway turns into the SaveClaimPresenter's
            // view.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setSaveClaimTask(instance, saveClaimProvider.get());

            return instance;
        }

        /**
         * Builds a new resolver from MainComponent's data source factory and endpoint resolver on
         * every call, checking both for null.
         */
        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
        }

        /**
         * Only the environment goes through the null check. The app code, cache size and both
         * retry values are passed on exactly as MainComponent returns them.
         */
        public final BatchManager createBatch() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                    componentImpl.mainComponent.getAppCode(),
                    componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Each call builds a fresh NotationInteractor and takes two executors and the feature
         * flipper from MainComponent.
         */
        public final RatingPresenter createRatingHelper() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Used only as the last of the twelve arguments to the contacts presenter in
         * createContactsModel.
         */
        public final AuthenticationRepository createAggregationRepository() {
            return AggregationRepositoryFactory
                    .provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Called from both createStockInTradeUseCase and createContactsModel, so one contacts
         * injection builds two separate ContactInteractor chains, each with its own feed
         * repository.
         */
        public final ContactInteractor createContactsFetcher() {
            return ContactsInteractorFactory2
                    .provideInteractor(contactsFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()),
                            createContactsRepository());
        }

        /**
         * Feed repository built over contactModule with the data source factory, cache manager and
         * error reporter, all null-checked.
         */
        public final ContactInfoRepository createContactsRepository() {
            return ContactFeedRepositoryFactory
                    .provideFeedRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Combines a new retail repository with a StockInTradePresenter. That presenter in turn
         * needs an icon transformer, an AppointmentInteractor and a ContactsView.
         */
        public final StockInTradeInteractor createContactsInteractor() {
            return StockInTradeUseCaseFactory
                    .provideUseCase(contactsModule, createStockInTradeRepository(), createContactsUseCase());
        }

        /**
         * The feature flag is read from MainComponent on every call without a null check. The data
         * source, API URL, cache manager, error reporter and APIM data source all go through
         * checkNotNullFromComponent.
         */
        public final RetailRepository createStockInTradeRepository() {
            return StockIntradeRepositoryFactory
                    .provideRepository(stockInTradeModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()),
                            componentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()));
        }

        /**
         * Builds a new phone number formatter and a new ContactsView over the shared contacts
         * holder. Its createContactInteractor call produces an AppointmentInteractor separate from
         * the one createContactsModel builds directly.
         */
        public final StockInTradePresenter createContactsUseCase() {
            return StockInTradeDetailsFactory
                    .provideStockInTradeDetails(contactsModule, createStockInTradeUseCase(), createContactInteractor(),
                            PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()),
                            createContactsDecorator(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Wraps a freshly built ContactInteractor, so this transformer does not share its
         * interactor with the contacts presenter.
         */
        public final RetailAdvisorIconTransformer createStockInTradeUseCase() {
            return new RetailAdvisorIconTransformer(createContactsFetcher());
        }

        /**
         * Combines five sources, each built new on every call: the flipper appointment repository,
         * the session constants repository, the session store, the sync list repository and the
         * event repository.
         */
        public final AppointmentInteractor createContactInteractor() {
            return ContactsUseCaseFactory
                    .provideUseCase(contactsModule, createContactDataSource(), createContactGateway(),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), createContactRepository(), createContactLocalRepository());
        }

        /**
         * Appointment repository variant that also takes the session store and feature flipper, on
         * top of the three arguments shared by the other contact repositories.
         */
        public final AppointmentRepository createContactDataSource() {
            return ContactFlipperRepositoryFactory
                    .provideFlipperRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        /**
         * Constants repository built with the session store placed between the data source factory
         * and the cache manager.
         */
        public final ContactConstantsRepository createContactGateway() {
            return ContactSessionRepositoryFactory
                    .provideSessionRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * List repository taking only the three arguments common to the contact repositories.
         */
        public final ContactListRepository createContactRepository() {
            return ContactSyncRepositoryFactory
                    .provideSyncRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Passes the data source factory twice, as the fourth and fifth arguments. The
         * presentation injector's method of the same name uses the identical order. The result
         * gives the agencies interactor its branches repository.
         */
        public final BranchesRepository createPrestepInfrastructure() {
            return PrestepInteractorFactory
                    .create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Event repository taking the session store and feature flipper in addition to the common
         * three arguments.
         */
        public final ContactEventRepository createContactLocalRepository() {
            return ContactEventRepositoryFactory
                    .provideEventRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * Step 1 chain, outermost first: CjMecontentModule pairs MainComponent's executor with a
         * ThemesRefresherAdapter. The adapter wraps ThemesInteractor, which combines the themes
         * repository port, ThemesPresenter and the navigation-choices repository.
         */
        public final ThemesRefresher createThemesRepository() {
            return CjMecontentModule
                    .provideStep1Service(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createThemesInfrastructure());
        }

        public final ThemesRefresherAdapter createThemesInfrastructure() {
            return new ThemesRefresherAdapter(
                    createThemesInteractor()
            );
        }

        /**
         * The navigation-choices repository reaches this interactor twice: directly here, and
         * inside the port from createThemesUseCase. Because the provider is memoized, both are the
         * same object.
         */
        public final ThemesInteractor createThemesInteractor() {
            return new ThemesInteractor(
                    createThemesUseCase(),
                    createThemeMapper(),
                    componentImpl.infrastructureProvider.get()
            );
        }

        /**
         * Repository port for themes, built from six MainComponent values plus the shared
         * navigation-choices repository as its last argument.
         */
        public final ThemesRepositoryPort createThemesUseCase() {
            return Step1ThemesInteractorFactory
                    .create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            componentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()),
                            componentImpl.infrastructureProvider.get());
        }

        /**
         * Each step presenter gets its own new CjMecontentView from createTaskExecutor together
         * with MainComponent's error provider.
         */
        public final ThemesPresenter createThemeMapper() {
            return new ThemesPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        /**
         * Called once for each presenter built: themes, subthemes, causes and two
         * DescriptionPresenters, one from createDescriptionInteractor and one from
         * createDescriptionRemoteUseCase. One activity injection therefore builds five such views,
         * all made from taskProvider's single holder.
         */
        public final CjMecontentView createTaskExecutor() {
            return ViewModelDecoratorFactory
                    .provideCjMecontentView(taskProvider.get());
        }

        /**
         * Step 2 uses the same three-layer shape as step 1: module service, then selection
         * handler, then interactor with repository, presenter and shared navigation-choices
         * repository.
         */
        public final SubThemeSelectionListener createSubthemesRepository() {
            return CjMecontentModule
                    .provideStep2Service(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createSubthemesInfrastructure());
        }

        public final SubThemeSelectionHandler createSubthemesInfrastructure() {
            return new SubThemeSelectionHandler(createSubthemesInteractor()
            );
        }

        /**
         * As in step 1, the shared repository arrives both directly and inside the subthemes
         * repository, and both are the same instance.
         */
        public final LoadSubThemesInteractor createSubthemesInteractor() {
            return new LoadSubThemesInteractor(
                    createSubthemesUseCase(),
                    createSubthemesMapper(),
                    componentImpl.infrastructureProvider.get()
            );
        }

        /**
         * Uses the same argument order as the step 1 repository factory, ending with the shared
         * navigation-choices repository.
         */
        public final SubThemesRepository createSubthemesUseCase() {
            return Step2SubthemesInteractorFactory
                    .create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            componentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()),
                            componentImpl.infrastructureProvider.get());
        }

        public final SubThemesPresenter createSubthemesMapper() {
            return new SubThemesPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        /**
         * Step 3 follows the same shape as steps 1 and 2, with a cause selection controller as the
         * middle layer.
         */
        public final fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController createCausesRepository() {
            return CjMecontentModule
                    .provideStep3Service(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createCausesInfrastructure());
        }

        public final CauseSelectionControllerImpl createCausesInfrastructure() {
            return new CauseSelectionControllerImpl(createCausesInteractor()
            );
        }

        public final CausesInteractor createCausesInteractor() {
            return new CausesInteractor(
                    createCausesUseCase(),
                    createCausesMapper(),
                    componentImpl.infrastructureProvider.get()
            );
        }

        public final CausesRepository createCausesUseCase() {
            // Argument order differs from steps 1 and 2: the data source factory comes first and
            // second, and the cache manager and error reporter come near the end, before the
            // shared repository.
            return Step3CausesInteractorFactory
                    .create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()),
                            componentImpl.infrastructureProvider.get());
        }

        /**
         * Causes presenter built like the other step presenters, over a new view from the shared
         * task holder.
         */
        public final CausesPresenter createCausesMapper() {
            return new CausesPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        /**
         * The claimant repository gets only the cache manager, error reporter and data source
         * factory. It does not get the API URL, session store or shared repository that the
         * save-claim repository receives.
         */
        public final ClaimantRepository createSaveClaimRemote() {
            return SaveClaimInteractorFactory
                    .create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()));
        }

        /**
         * Step 5 chain: the factory pairs MainComponent's executor with SaveClaimGateway. The
         * gateway wraps SaveClaimInteractor, which combines the claimant repository, the
         * save-claim repository and SaveClaimPresenter.
         */
        public final ClaimInformationSaver createSaveClaimController() {
            return Step5InfrastructureFactory
                    .provideSaveClaimRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createSaveClaimInfrastructure());
        }

        public final SaveClaimGateway createSaveClaimInfrastructure() {
            return new SaveClaimGateway(
                    createSaveClaimInteractor()
            );
        }

        /**
         * First of the two step 4 chains. It wraps AgenciesTriggerImpl around AgenciesInteractor,
         * which needs a DescriptionPresenter, the session store and the branches repository from
         * createPrestepInfrastructure.
         */
        public final AgenciesTrigger createDescriptionRepository() {
            return CjMecontentModule
                    .provideStep4Service(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createDescriptionInfrastructure());
        }

        public final AgenciesTriggerImpl createDescriptionInfrastructure() {
            return new AgenciesTriggerImpl(
                    createDescriptionInteractor()
            );
        }

        /**
         * This interactor receives the session store directly, and the branches repository it is
         * given also receives the session store.
         */
        public final AgenciesInteractor createDescriptionInteractor() {
            return new AgenciesInteractor(
                    createDescriptionMapper(),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()),
                    createPrestepInfrastructure()
            );
        }

        /**
         * Arguments go in the order claimant repository, save-claim repository, presenter. Each is
         * built new on this call.
         */
        public final SaveClaimInteractor createSaveClaimInteractor() {
            return new SaveClaimInteractor(
                    createSaveClaimRemote(),
                    createSaveClaimUseCase(),
                    createSaveClaimMapper()
            );
        }

        /**
         * Second step 4 chain: AgencySelectionListenerImpl over an AgencySelectionInteractor from
         * the step4description package, which needs only its own new DescriptionPresenter.
         */
        public final fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListenerImpl createDescriptionRemote() {
            return new fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListenerImpl(
                    createDescriptionRemoteUseCase()
            );
        }

        public final AgencySelectionInteractor createDescriptionRemoteUseCase() {
            return new AgencySelectionInteractor(
                    createDescriptionMapper()
            );
        }

        /**
         * Called from both step 4 chains, so each chain holds a separate DescriptionPresenter,
         * though both presenters use views made from the same task holder.
         */
        public final DescriptionPresenter createDescriptionMapper() {
            return new DescriptionPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        /**
         * Pairs the listener chain with MainComponent's executor through provideStep4Presenter.
         * The result fills the activity's description controller field.
         */
        public final AgencySelectionListener createDescriptionGateway() {
            return CjMecontentModule
                    .provideStep4Presenter(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createDescriptionRemote());
        }

        /**
         * Each call builds a new SaveClaimView, always from saveClaimProvider's single holder.
         */
        public final SaveClaimView createSaveClaimGateway() {
            return SaveClaimFactory
                    .provideSaveClaim(saveClaimProvider.get());
        }

        /**
         * Takes eight arguments, including the data source factory twice and the shared
         * navigation-choices repository. The save step therefore receives the same repository
         * instance that the earlier steps received.
         */
        public final SaveClaimRepository createSaveClaimUseCase() {
            return SaveClaimRepositoryFactory
                    .createSaveClaimRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()),
                            componentImpl.infrastructureProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Builds a new DateFormatter for each presenter. The error provider and the clock both
         * come from MainComponent and are checked for null.
         */
        public final SaveClaimPresenter createSaveClaimMapper() {
            return new SaveClaimPresenter(
                    createSaveClaimGateway(),
                    new DateFormatter(),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getClock())
            );
        }

        /**
         * Largest chain in this injector, with twelve arguments. It builds a contacts view, a
         * ContactInteractor, an AppointmentInteractor, a StockInTradeInteractor that builds
         * another ContactInteractor and AppointmentInteractor inside it, and the aggregation
         * repository.
         */
        public final ContactsActions createContactsModel() {
            return ContactsPresenterFactory
                    .providePresenter(contactsModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()), createContactsDecorator(),
                            createContactsFetcher(), PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()),
                            createContactInteractor(), createContactsInteractor(), createAggregationRepository());
        }

        /**
         * Called twice per contacts injection, once directly by createContactsModel and once
         * through createContactsUseCase. Both calls use the single contacts holder.
         */
        public final ContactsView createContactsDecorator() {
            return ContactsProviderFactory
                    .provideContactsView(contactsProvider.get());
        }
    }

    // endregion

    // region Content Subcomponent : Presentation

    public static final class PresentationSubcomponentImpl implements PresentationInjector {

        /**
         * Parent component read for MainComponent values and the shared navigation-choices
         * repository.
         */
        public final CjMecontentComponentImpl componentImpl;
        public final PresentationSubcomponentImpl self = this;
        /**
         * View holder given to presentationSubcomponent. Only createPrestepPresenter reads it.
         */
        public final PrestepViewHolder view;

        /**
         * Has no initialize step, because this injector keeps no providers of its own and reads
         * the parent's memoized repository only when a chain needs it.
         */
        public PresentationSubcomponentImpl(final CjMecontentComponentImpl componentImpl, final PrestepViewHolder view) {
            this.componentImpl = componentImpl;
            this.view = view;
        }

        /**
         * Entry point for the presentation activity. It delegates and discards the returned
         * instance.
         */
        @Override
        public void inject(final CjMecontentPresentationActivity presentation) {
            injectPresentationActivity(presentation);
        }

        /**
         * Same base-class sequence as the step activity's injector, including two separate
         * BatchManager instances, then one extra field: the prestep controller chain.
         */
        public final CjMecontentPresentationActivity injectPresentationActivity(final CjMecontentPresentationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatch());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            BaseActivityInjector.injectNotation(instance, createRatingHelper());
            BaseActivityInjector.injectRepository(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVersioningUrlRepository()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatch());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
            // This is the only field that differs from the shared base-class sequence. Its chain
            // reaches both the parent's navigation-choices repository and the captured view
            // holder.
            PresentationActivityInjector.injectPresenter(instance, createPrestepGateway());

            return instance;
        }

        /**
         * Same construction as the content injector's createBatch, with a new instance on each
         * call.
         */
        public final BatchManager createBatch() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(),
                    componentImpl.mainComponent.getMaxCacheSize(),
                    componentImpl.mainComponent.getRetryCount(),
                    componentImpl.mainComponent.getMaxRetries());
        }

        /**
         * Same resolver construction as in the content injector, built new per call.
         */
        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
        }

        /**
         * Same rating presenter construction as in the content injector, with its own new
         * NotationInteractor.
         */
        public final RatingPresenter createRatingHelper() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Uses the same six arguments as the step 1 and step 2 repository factories, without the
         * shared navigation-choices repository.
         */
        public final PrcInfosRepositoryImpl createPrestepRepository() {
            return PrcInfosRepositoryFactory.createPrcInfosRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), componentImpl.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()));
        }

        /**
         * Same factory call and argument order as the content injector's method of this name,
         * including the data source factory passed twice.
         */
        public final BranchesRepository createPrestepInfrastructure() {
            return PrestepInteractorFactory.create(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getApimDataSource()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
        }

        /**
         * Controller wrapping the prestep interactor. It is the object injected into the
         * presentation activity.
         */
        public final PrestepController createPrestepGateway() {
            return new PrestepController(createPrestepInteractor());
        }

        /**
         * The fully qualified name is needed because the simple name AgencySelectionInteractor is
         * already bound by the step4description import. This interactor combines the branches
         * repository, the PrcInfos repository, the session store, the view presenter and the
         * shared repository.
         */
        public final fr.lorveto.costumerjourneymecontent.prestep.interactor.AgencySelectionInteractor createPrestepInteractor() {
            return new fr.lorveto.costumerjourneymecontent.prestep.interactor.AgencySelectionInteractor(createPrestepInfrastructure(), createPrestepRepository(),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()), createPrestepPresenter(),
                    componentImpl.infrastructureProvider.get());
        }

        /**
         * The only place the captured view holder is used. PrestepGatewayFactory turns the holder
         * into what PrestepViewPresenter takes.
         */
        public final PrestepViewPresenter createPrestepPresenter() {
            return new PrestepViewPresenter(PrestepGatewayFactory.create(view));
        }

    }

    // endregion

    // region Content Subcomponent : Confirmation

    public static final class ConfirmationSubcomponentImpl implements ConfirmationInjector {

        /**
         * Parent component read for MainComponent values and the shared navigation-choices
         * repository.
         */
        public final CjMecontentComponentImpl componentImpl;
        public final ConfirmationSubcomponentImpl self = this;
        /**
         * View holder given to confirmationSubcomponent. It is used only when
         * ConfirmationPresenter is built.
         */
        public final ConfirmationViewHolder confirmationModule;

        /**
         * Has no initialize step. Each confirmation chain is built on demand from the parent and
         * the captured holder.
         */
        public ConfirmationSubcomponentImpl(final CjMecontentComponentImpl componentImpl,
                                            final ConfirmationViewHolder confirmationModule) {
            this.componentImpl = componentImpl;
            this.confirmationModule = confirmationModule;
        }

        /**
         * Entry point for the confirmation activity. It delegates and discards the returned
         * instance.
         */
        @Override
        public void inject(final CjMecontentConfirmationActivity confirmationActivity) {
            injectConfirmationActivity(confirmationActivity);
        }

        /**
         * Same base-class sequence as the other two injectors, then one extra field holding the
         * ConfirmationHandler chain.
         */
        public final CjMecontentConfirmationActivity injectConfirmationActivity(final CjMecontentConfirmationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatch());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            // createBellaRenHelper builds the same resolver as createBellaRen does in the other
            // injectors.
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            BaseActivityInjector.injectNotation(instance, createRatingHelper());
            BaseActivityInjector.injectRepository(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVersioningUrlRepository()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatch());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getLoginFeature()));
            // ConfirmationActivityInjector is written with its full package because it is not
            // imported. It receives a new handler chain on every injection.
            net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.ConfirmationActivityInjector
                    .injectPresenter(instance, createConfirmationInfrastructure());
            return instance;
        }

        /**
         * Same BatchManager construction as in the other injectors. This method is called twice
         * per injection.
         */
        public final BatchManager createBatch() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(),
                    componentImpl.mainComponent.getMaxCacheSize(),
                    componentImpl.mainComponent.getRetryCount(),
                    componentImpl.mainComponent.getMaxRetries());
        }

        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
        }

        public final RatingPresenter createRatingHelper() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds the presenter's infrastructure from the captured view holder and adds
         * MainComponent's resources, checked for null.
         */
        public final ConfirmationPresenter createConfirmationRepository() {
            return new ConfirmationPresenter(
                    ConfirmationInfrastructureFactory.provideInfrastructure(confirmationModule),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources())
            );
        }

        /**
         * Gets the parent's memoized navigation-choices repository. When both injectors come from
         * one component, this is the same instance the step activity's interactors received.
         */
        public final ConfirmationInteractor createConfirmationInteractor() {
            return new ConfirmationInteractor(
                    createConfirmationRepository(),
                    componentImpl.infrastructureProvider.get()
            );
        }

        /**
         * Outermost layer of the confirmation chain: handler, then interactor, then presenter with
         * infrastructure.
         */
        public final ConfirmationHandler createConfirmationInfrastructure() {
            return new ConfirmationHandler(
                    createConfirmationInteractor()
            );
        }
    }

    // endregion

    //********************************* END CONTENT COMPONENT *********************************


    //********************************* CONTENT BUILDER *********************************

    public static final class CjMecontentComponentBuilder {

        /**
         * Null until the mainComponent setter runs, and build checks it before creating anything.
         */
        public MainComponent mainComponent;

        public CjMecontentComponentBuilder() {
        }

        /**
         * Rejects null at once with a NullPointerException. A second call replaces the earlier
         * value, and the method returns this so calls can be chained.
         */
        public CjMecontentComponentBuilder mainComponent(final MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming MainComponent when the setter was never called.
         * Otherwise each call creates a new component, so two builds from one builder share the
         * MainComponent but each gets its own navigation-choices repository.
         */
        public CjMecontentComponent2 build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CjMecontentComponentImpl(mainComponent);
        }
    }

    //********************************* END CONTENT BUILDER *********************************
}
