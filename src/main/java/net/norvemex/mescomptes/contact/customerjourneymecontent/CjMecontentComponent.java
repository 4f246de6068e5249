package net.norvemex.mescomptes.contact.customerjourneymecontent;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AggregationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory_ProvideAppointmentRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory_ProvideDirectoryDataSourceFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory_ProvideLocalRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory_ProvideSessionRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory_ProvideSyncRepositoryFactory;
import fr.lorveto.android.common.contact.contacts.ActionsFactory;
import fr.lorveto.android.common.contact.contacts.ContactsInteractorFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule;
import fr.lorveto.android.common.contact.contacts.ContactsModule_ProvideActionsFactoryFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule_ProvideContactInteractorFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule_ProvideContactsFetcherFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule_ProvideStockInTradeInteractorFactory;
import fr.lorveto.android.common.contact.contacts.ContactsModule_ProvideStockInTradePresenterFactory;
import fr.lorveto.android.common.contact.contacts.ContactsView;
import fr.lorveto.android.common.contact.stockintrade.RetailAdvisorIconTransformer;
import fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory;
import fr.lorveto.android.common.contact.stockintrade.RetailRepositoryFactory_ProvideStockInTradeRepositoryFactory;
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
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepModule_ProvideRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewHolder;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewHolderFactory;
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepViewPresenter;
import fr.lorveto.costumerjourneymecontent.prestep.interactor.PrestepInteractor;
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher;
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresherAdapter;
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRepositoryPortFactory;
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesInteractor;
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesRepositoryPort;
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubthemesRefresher;
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubthemesRepository;
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubthemesRepositoryPortFactory;
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubThemesInteractor;
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubthemesRepositoryPort;
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CausesRefresher;
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository;
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CausesRepositoryPortFactory;
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor;
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepositoryPort;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTriggerImpl;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener;
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionTrigger;
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgenciesInteractor;
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgencySelectionInteractor;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimantRepositoryFactory;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimController;
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimControllerImpl;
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
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.ClaimInformationSaverTaskExecutor_ContentModule_ProvideClaimInformationSaverExecutorFactory;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimControllerFactory;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimPresenter;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimView;
import net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimViewFactory;
import net.norvemex.mescomptes.main.MainComponent;

public final class CjMecontentComponent {

    public static CjMecontentComponentBuilder createBuilder() {
        return new CjMecontentComponentBuilder();
    }

    /**
     * Root of this feature's object graph. It holds the MainComponent and the two providers that
     * every subcomponent reads, so the steps and the confirmation screen all reach these through
     * one instance of this class.
     */
    public static final class CjMecontentComponentImpl implements CjMecontentComponent2 {

        public final MainComponent mainComponent;

        /**
         * The MainComponent is kept before initialize runs because SharedProvider and every
         * factory method below read it through this field.
         */
        public CjMecontentComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;

            // Must run in the constructor: subcomponents created later read infrastructureProvider
            // and sharedProvider, and those fields stay null until this call.
            initialize(mainComponent);
        }

        public Provider<InMemoryCjMecontentNavigationChoicesRepository> infrastructureProvider;
        public Provider<MainThreadExecutor> sharedProvider;

        /**
         * Order matters only in that both fields must be set before injector(),
         * presentationSubcomponent() or confirmationSubcomponent() is called; neither field
         * depends on the other.
         */
        public final void initialize(final MainComponent mainComponent) {

            // This one provider field is read by the themes, subthemes, causes, save-claim,
            // prestep and confirmation graphs. Each of them receives whatever instance this
            // provider returns, so the navigation choices made in one step reach the others only
            // through it.
            infrastructureProvider = dagger.internal.DoubleCheck.provider(JourneyContentFactory.getInstance());

            // Passed to the task-executor factories in MecontentSubcomponentImpl.initialize, which
            // is why it is created here and not inside each subcomponent.
            this.sharedProvider = new SharedProvider(mainComponent);
        }

        @Override
        public CjMecontentInjector injector() {
            // A new subcomponent is built on every call, so its three task providers are separate
            // for each call; two activities injected through two calls do not share them.
            return new MecontentSubcomponentImpl(self);
        }

        @Override
        public PresentationInjector presentationSubcomponent(final PrestepViewHolder view) {
            Preconditions.checkNotNull(view);
            return new PresentationSubcomponentImpl(self, view);
        }

        @Override
        public ConfirmationInjector confirmationSubcomponent(final ConfirmationViewHolder confirmationModule) {
            Preconditions.checkNotNull(confirmationModule);
            return new ConfirmationSubcomponentImpl(self, confirmationModule);
        }

        /**
         * Instance field initializers run before the constructor body, so this is already set when
         * initialize() runs and when the subcomponent factories pass it on.
         */
        public final CjMecontentComponentImpl self = this;

        /**
         * Looks up the main-thread executor on MainComponent at each get() instead of keeping it,
         * so it always returns what MainComponent returns at that moment.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }


            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    // region Content Subcomponent : Cj Mecontent

    public static final class MecontentSubcomponentImpl implements CjMecontentInjector {

        /**
         * Everything shared with the other screens is read through this reference; the fields
         * declared here are local to one injection graph.
         */
        public final CjMecontentComponentImpl componentImpl;
        public final MecontentSubcomponentImpl self = this;

        public MecontentSubcomponentImpl(final CjMecontentComponentImpl componentImpl) {
            this.componentImpl = componentImpl;

            this.initialize();
        }

        /**
         * The three task providers are filled once in initialize() and then read many times.
         * Several factory methods call get() on the same field, so the activity and the presenters
         * receive whatever the provider hands out for that field.
         */
        public Provider<com.elnovex.executordecorator.a<CjMecontentView>> taskProvider;
        public Provider<com.elnovex.executordecorator.a<SaveClaimView>> saveClaimProvider;
        public Provider<com.elnovex.executordecorator.a<ContactsView>> contactsProvider;

        /**
         * These module objects are created once per subcomponent and passed to each static provide
         * method, unlike the products of the create methods, which are rebuilt on every call.
         */
        public final ContactsModule contactsModule = new ContactsModule();
        public final ContactsInteractorFactory contactsFactory = new ContactsInteractorFactory();
        public final ContactRepositoryFactory contactModule = new ContactRepositoryFactory();
        public final RetailRepositoryFactory stockInTradeModule = new RetailRepositoryFactory();
        public final AuthRepositoryProvider authenticationModule = new AuthRepositoryProvider();

        /**
         * Reads componentImpl.sharedProvider, so the parent component must be fully initialized
         * first, which its constructor guarantees.
         */
        public final void initialize() {

            taskProvider =
                    dagger.internal.DoubleCheck.provider(CjMecontentTaskExecutor_ContentModule_ProvideTaskExecutorFactory.create(componentImpl.sharedProvider));

            saveClaimProvider =
                    dagger.internal.DoubleCheck.provider(ClaimInformationSaverTaskExecutor_ContentModule_ProvideClaimInformationSaverExecutorFactory.create(componentImpl.sharedProvider));

            contactsProvider =
                    dagger.internal.DoubleCheck.provider(ContactsTaskExecutor_ContentModule_ProvideContactsTaskExecutorFactory.create(componentImpl.sharedProvider));
        }

        @Override
        public void inject(final CjMecontentActivity view) {
            injectCjMecontentActivity(view);
        }

        /**
         * Fills the base-class members first and the feature-specific steps last, in the same
         * order for all three activities in this file. createBatch() is called twice, so
         * injectBatch and injectBatchClient receive two distinct BatchManager instances.
         */
        public final CjMecontentActivity injectCjMecontentActivity(final CjMecontentActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatch());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            BaseActivityInjector.injectRepository(instance, createBellaRen());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            BaseActivityInjector.injectNotation(instance, createRatingHelper());
            BaseActivityInjector.injectBellaRen(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.bellaRen()));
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
            // Each step setter triggers a full chain of create calls. Every presenter in those
            // chains gets its view from createTaskExecutor(), which reads taskProvider, so all
            // steps reach the activity through the same provider.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setThemesStep(instance, createThemesRepository());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setSubthemesStep(instance, createSubthemesRepository());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setCausesStep(instance, createCausesRepository());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setSaveClaimRepository(instance, createSaveClaimController());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setDescriptionStep(instance, createDescriptionRepository());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setDescriptionController(instance, createDescriptionGateway());
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setContactsRepository(instance, createContactsModel());
            // The same taskProvider feeds createTaskExecutor(), so the task set here and the view
            // wrapped for the presenters come from one provider field.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setViewModelTask(instance, taskProvider.get());
            // The same saveClaimProvider field feeds createSaveClaimGateway(), which is the view
            // given to SaveClaimPresenter.
            net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivityInjector.setSaveClaimTask(instance, saveClaimProvider.get());

            return instance;
        }

        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEndpointResolver()));
        }

        /**
         * A new BatchManager is built on each call. Its settings are read from MainComponent every
         * time, so they are not fixed at subcomponent creation.
         */
        public final BatchManager createBatch() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                    componentImpl.mainComponent.getAppCode(),
                    componentImpl.mainComponent.getMaxCacheSize(), componentImpl.mainComponent.getRetryCount(), componentImpl.mainComponent.getMaxRetries());
        }

        public final RatingPresenter createRatingHelper() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getNotationSaveRepository()));
        }

        public final AggregationRepository createAggregationRepository() {
            return AggregationRepositoryFactory
                    .provideAggregationRepository(authenticationModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorReporter()));
        }

        /**
         * This is called from both createStockInTradeUseCase() and createContactsModel(), so one
         * activity injection builds more than one contacts fetcher and directory data source.
         */
        public final ContactInteractor createContactsFetcher() {
            return ContactsModule_ProvideContactsFetcherFactory
                    .provideContactsFetcher(contactsFactory, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()),
                            createContactsRepository());
        }

        public final ContactInfoRepository createContactsRepository() {
            return ContactRepositoryFactory_ProvideDirectoryDataSourceFactory
                    .provideDirectoryDataSource(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()));
        }

        public final StockInTradeInteractor createContactsInteractor() {
            return ContactsModule_ProvideStockInTradeInteractorFactory
                    .provideStockInTradeInteractor(contactsModule, createStockInTradeRepository(), createContactsUseCase());
        }

        public final RetailRepository createStockInTradeRepository() {
            return RetailRepositoryFactory_ProvideStockInTradeRepositoryFactory
                    .provideStockInTradeRepository(stockInTradeModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                            componentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()));
        }

        /**
         * This and createContactsModel() each call createContactsDecorator(). Both views wrap
         * contactsProvider, so they reach the same provider field even though they are separate
         * objects.
         */
        public final StockInTradePresenter createContactsUseCase() {
            return ContactsModule_ProvideStockInTradePresenterFactory
                    .provideStockInTradePresenter(contactsModule, createStockInTradeUseCase(), createContactInteractor(),
                            PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()),
                            createContactsDecorator(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
        }

        public final RetailAdvisorIconTransformer createStockInTradeUseCase() {
            return new RetailAdvisorIconTransformer(createContactsFetcher());
        }

        public final AppointmentInteractor createContactInteractor() {
            return ContactsModule_ProvideContactInteractorFactory
                    .provideContactInteractor(contactsModule, createContactDataSource(), createContactGateway(),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()), createContactRepository(), createContactLocalRepository());
        }

        public final AppointmentRepository createContactDataSource() {
            return ContactRepositoryFactory_ProvideAppointmentRepositoryFactory
                    .provideAppointmentRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()));
        }

        public final ContactConstantsRepository createContactGateway() {
            return ContactRepositoryFactory_ProvideSessionRepositoryFactory
                    .provideSessionRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()));
        }

        public final ContactListRepository createContactRepository() {
            return ContactRepositoryFactory_ProvideSyncRepositoryFactory
                    .provideSyncRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()));
        }

        public final BranchesRepository createPrestepInfrastructure() {
            return PrestepModule_ProvideRepositoryFactory
                    .provideRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
        }

        public final ContactEventRepository createContactLocalRepository() {
            return ContactRepositoryFactory_ProvideLocalRepositoryFactory
                    .provideLocalRepository(contactModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()));
        }

        /**
         * Themes chain: refresher (runs on the background executor), then adapter, then
         * interactor. The interactor and its repository port both receive the shared navigation
         * choices from infrastructureProvider.
         */
        public final ThemesRefresher createThemesRepository() {
            return ThemesRefresherFactory
                    .provideThemesRefresher(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), createThemesInfrastructure());
        }

        public final ThemesRefresherAdapter createThemesInfrastructure() {
            return new ThemesRefresherAdapter(
                    createThemesInteractor()
            );
        }

        public final ThemesInteractor createThemesInteractor() {
            return new ThemesInteractor(
                    createThemesUseCase(),
                    createThemeMapper(),
                    componentImpl.infrastructureProvider.get()
            );
        }

        public final ThemesRepositoryPort createThemesUseCase() {
            return ThemesRepositoryPortFactory
                    .provideThemesRepositoryPort(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            componentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()),
                            componentImpl.infrastructureProvider.get());
        }

        public final ThemesPresenter createThemeMapper() {
            return new ThemesPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        /**
         * Called by every step presenter. Each call returns a new view wrapper, but all of them
         * take taskProvider.get() from the one field set in initialize().
         */
        public final CjMecontentView createTaskExecutor() {
            return CjMecontentViewFactory
                    .provideCjMecontentView(taskProvider.get());
        }

        /**
         * This follows the same layering as the themes chain: a background executor around a
         * refresher around an interactor that shares the navigation choices.
         */
        public final SubthemesRepository createSubthemesRepository() {
            return SubthemesRepositoryFactory
                    .provideSubthemesRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), createSubthemesInfrastructure());
        }

        public final SubthemesRefresher createSubthemesInfrastructure() {
            return new SubthemesRefresher(createSubthemesInteractor()
            );
        }

        public final SubThemesInteractor createSubthemesInteractor() {
            return new SubThemesInteractor(
                    createSubthemesUseCase(),
                    createSubthemesMapper(),
                    componentImpl.infrastructureProvider.get()
            );
        }

        public final SubthemesRepositoryPort createSubthemesUseCase() {
            return SubthemesRepositoryPortFactory
                    .provideSubthemesRepositoryPort(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            componentImpl.mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()),
                            componentImpl.infrastructureProvider.get());
        }

        public final SubThemesPresenter createSubthemesMapper() {
            return new SubThemesPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        /**
         * Causes chain, built the same way as themes and subthemes.
         */
        public final CausesRepository createCausesRepository() {
            return CausesRepositoryFactory
                    .provideCausesRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), createCausesInfrastructure());
        }

        public final CausesRefresher createCausesInfrastructure() {
            return new CausesRefresher(createCausesInteractor()
            );
        }

        public final CausesInteractor createCausesInteractor() {
            return new CausesInteractor(
                    createCausesUseCase(),
                    createCausesMapper(),
                    componentImpl.infrastructureProvider.get()
            );
        }

        public final CausesRepositoryPort createCausesUseCase() {
            return CausesRepositoryPortFactory
                    .provideCausesRepositoryPort(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()),
                            componentImpl.infrastructureProvider.get());
        }

        public final CausesPresenter createCausesMapper() {
            return new CausesPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        public final ClaimantRepository createSaveClaimRemote() {
            return ClaimantRepositoryFactory
                    .provideClaimantRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()));
        }

        /**
         * The claim is saved on the background executor. Its interactor combines the claimant
         * lookup, the save repository and the presenter that reports through saveClaimProvider.
         */
        public final SaveClaimController createSaveClaimController() {
            return SaveClaimControllerFactory
                    .provideSaveClaimController(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), createSaveClaimInfrastructure());
        }

        public final SaveClaimControllerImpl createSaveClaimInfrastructure() {
            return new SaveClaimControllerImpl(
                    createSaveClaimInteractor()
            );
        }

        /**
         * Agencies are loaded on the background executor. The interactor reuses the prestep
         * branches repository and the session to find them.
         */
        public final AgenciesTrigger createDescriptionRepository() {
            return AgenciesTriggerFactory
                    .provideAgenciesTrigger(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), createDescriptionInfrastructure());
        }

        public final AgenciesTriggerImpl createDescriptionInfrastructure() {
            return new AgenciesTriggerImpl(
                    createDescriptionInteractor()
            );
        }

        /**
         * createDescriptionMapper() is called here and again in createDescriptionRemoteUseCase(),
         * so agency loading and agency selection each get their own DescriptionPresenter. Both
         * still reach the activity through taskProvider.
         */
        public final AgenciesInteractor createDescriptionInteractor() {
            return new AgenciesInteractor(
                    createDescriptionMapper(),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getSessionStore()),
                    createPrestepInfrastructure()
            );
        }

        public final SaveClaimInteractor createSaveClaimInteractor() {
            return new SaveClaimInteractor(
                    createSaveClaimRemote(),
                    createSaveClaimUseCase(),
                    createSaveClaimMapper()
            );
        }

        public final AgencySelectionListener createDescriptionRemote() {
            return new AgencySelectionListener(
                    createDescriptionRemoteUseCase()
            );
        }

        public final AgencySelectionInteractor createDescriptionRemoteUseCase() {
            return new AgencySelectionInteractor(
                    createDescriptionMapper()
            );
        }

        public final DescriptionPresenter createDescriptionMapper() {
            return new DescriptionPresenter(
                    createTaskExecutor(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getErrorProvider())
            );
        }

        /**
         * Agency selection runs on the background executor, separately from agency loading in
         * createDescriptionRepository().
         */
        public final AgencySelectionTrigger createDescriptionGateway() {
            return AgencySelectionTriggerFactory
                    .provideAgencySelectionTrigger(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), createDescriptionRemote());
        }

        public final SaveClaimView createSaveClaimGateway() {
            return SaveClaimViewFactory
                    .provideSaveClaimView(saveClaimProvider.get());
        }

        public final SaveClaimRepository createSaveClaimUseCase() {
            return SaveClaimRepositoryFactory
                    .provideSaveClaimRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()),
                            componentImpl.infrastructureProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
        }

        /**
         * A new DateFormatter is created per presenter. The clock comes from MainComponent, so
         * time-dependent output follows whatever clock that component supplies.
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
         * Builds its own contacts fetcher, appointment interactor and stock-in-trade interactor,
         * separate from the ones inside createContactsUseCase().
         */
        public final ActionsFactory createContactsModel() {
            return ContactsModule_ProvideActionsFactoryFactory
                    .provideActionsFactory(contactsModule, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.backgroundExecutor()), createContactsDecorator(),
                            createContactsFetcher(), PhoneNumberFormatterFactory.providePhoneNumberFormatter(),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.resourcesProvider()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getManager()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getContext()),
                            Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getFeatureFlipper()),
                            createContactInteractor(), createContactsInteractor(), createAggregationRepository());
        }

        public final ContactsView createContactsDecorator() {
            return ContactsViewFactory
                    .provideContactsView(contactsProvider.get());
        }
    }

    // endregion

    // region Content Subcomponent : Presentation

    public static final class PresentationSubcomponentImpl implements PresentationInjector {

        /**
         * Unlike MecontentSubcomponentImpl, this has no providers of its own. Its only state is
         * the parent component and the bound view holder.
         */
        public final CjMecontentComponentImpl componentImpl;
        public final PresentationSubcomponentImpl self = this;
        public final PrestepViewHolder view;

        public PresentationSubcomponentImpl(final CjMecontentComponentImpl componentImpl, final PrestepViewHolder view) {
            this.componentImpl = componentImpl;
            this.view = view;
        }

        @Override
        public void inject(final CjMecontentPresentationActivity presentation) {
            injectPresentationActivity(presentation);
        }

        /**
         * Same base-class injection order as the content activity; only the final presenter setter
         * differs.
         */
        public final CjMecontentPresentationActivity injectPresentationActivity(final CjMecontentPresentationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatch());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            BaseActivityInjector.injectRepository(instance, createBellaRen());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            BaseActivityInjector.injectNotation(instance, createRatingHelper());
            BaseActivityInjector.injectBellaRen(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.bellaRen()));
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
            PresentationActivityInjector.injectPresenter(instance, createPrestepGateway());

            return instance;
        }

        public final BatchManager createBatch() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()), componentImpl.mainComponent.getAppCode(),
                    componentImpl.mainComponent.getMaxCacheSize(),
                    componentImpl.mainComponent.getRetryCount(),
                    componentImpl.mainComponent.getMaxRetries());
        }

        public final EndPointResolver createBellaRen() {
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

        public final PrcInfosRepositoryImpl createPrestepRepository() {
            return PrcInfosRepositoryFactory.providePrcInfosRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()), componentImpl.mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()));
        }

        public final BranchesRepository createPrestepInfrastructure() {
            return PrestepModule_ProvideRepositoryFactory.provideRepository(Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.requestBuilder()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.responseParser()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getEnvironment()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.webServiceClient()),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.cache()), Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()));
        }

        public final PrestepController createPrestepGateway() {
            return new PrestepController(createPrestepInteractor());
        }

        /**
         * Receives the shared navigation choices, so what the prestep screen records is visible to
         * the later steps built from the same parent component.
         */
        public final PrestepInteractor createPrestepInteractor() {
            return new PrestepInteractor(createPrestepInfrastructure(), createPrestepRepository(),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.session()), createPrestepPresenter(),
                    componentImpl.infrastructureProvider.get());
        }

        /**
         * Wraps the view holder given at subcomponent creation; every presenter built by this
         * subcomponent targets that one view.
         */
        public final PrestepViewPresenter createPrestepPresenter() {
            return new PrestepViewPresenter(PrestepViewHolderFactory.provideView(view));
        }

    }

    // endregion

    // region Content Subcomponent : Confirmation

    public static final class ConfirmationSubcomponentImpl implements ConfirmationInjector {

        /**
         * Holds the parent component and the confirmation view holder fixed at creation.
         */
        public final CjMecontentComponentImpl componentImpl;
        public final ConfirmationSubcomponentImpl self = this;
        public final ConfirmationViewHolder confirmationModule;

        public ConfirmationSubcomponentImpl(final CjMecontentComponentImpl componentImpl,
                                            final ConfirmationViewHolder confirmationModule) {
            this.componentImpl = componentImpl;
            this.confirmationModule = confirmationModule;
        }

        @Override
        public void inject(final CjMecontentConfirmationActivity confirmationActivity) {
            injectConfirmationActivity(confirmationActivity);
        }

        /**
         * Same base-class injection order as the other two activities; the confirmation handler is
         * set last.
         */
        public final CjMecontentConfirmationActivity injectConfirmationActivity(final CjMecontentConfirmationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatch());
            BaseActivityInjector.injectAnalytics(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getAnalytics()));
            BaseActivityInjector.injectRepository(instance, createBellaRenHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getCelebrus()));
            BaseActivityInjector.injectNotation(instance, createRatingHelper());
            BaseActivityInjector.injectBellaRen(instance,
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.bellaRen()));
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
            net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation.ConfirmationActivityInjector
                    .injectPresenter(instance, createConfirmationInfrastructure());
            return instance;
        }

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

        public final ConfirmationPresenter createConfirmationRepository() {
            return new ConfirmationPresenter(
                    ConfirmationInfrastructureFactory.provideInfrastructure(confirmationModule),
                    Preconditions.checkNotNullFromComponent(componentImpl.mainComponent.getResources())
            );
        }

        /**
         * Reads the same navigation choices the journey steps wrote, through the parent
         * component's provider.
         */
        public final ConfirmationInteractor createConfirmationInteractor() {
            return new ConfirmationInteractor(
                    createConfirmationRepository(),
                    componentImpl.infrastructureProvider.get()
            );
        }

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
         * Stays null until mainComponent(...) is called; build() checks it before creating the
         * component.
         */
        public MainComponent mainComponent;

        public CjMecontentComponentBuilder() {
        }

        public CjMecontentComponentBuilder mainComponent(final MainComponent mainComponent) {
            // The value is checked when it is set, so this method does not silently store null.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Fails if mainComponent(...) was never called, because every provider and factory in the
         * component reads MainComponent.
         */
        public CjMecontentComponent2 build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CjMecontentComponentImpl(mainComponent);
        }
    }

    //********************************* END CONTENT BUILDER *********************************
}
