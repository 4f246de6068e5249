/*
 * Builds the injection graph for AccountMessageDetailActivity. It fills base, authenticated,
 * themed and green activity fields from MainComponent, then two chains of its own. The
 * account-detail chain runs from listener to controller, interactor, presenter and repositories.
 * The message-navigation chain runs from gateway to handler, interactor, presenter and link
 * analyzers. The Builder defaults four module objects and requires only a MainComponent. Three
 * DoubleCheck-cached ValueHolder decorators, each made with the main-thread executor, are handed
 * both to the activity and, through module factories, to the presenters. Every other object is
 * rebuilt on each accessor call.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.account.message.infrastructure.EPrivateSimulatorPresenter;
import fr.lorveto.account.message.infrastructure.MessageNavigationHandler;
import fr.lorveto.account.message.infrastructure.MessageNavigationListener;
import fr.lorveto.account.message.infrastructure.MessageNavigationPresenter;
import fr.lorveto.account.message.infrastructure.MessageNavigationView;
import fr.lorveto.account.message.infrastructure.MessageView;
import fr.lorveto.account.message.infrastructure.analyzer.DedicatedSolutionsLinkAnalyzer;
import fr.lorveto.account.message.infrastructure.analyzer.PdfLinkAnalyzer;
import fr.lorveto.account.message.interactor.DeepLinkResolver;
import fr.lorveto.account.message.interactor.MessageInteractor;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.contact.ContactCookieDataSourceFactory;
import fr.lorveto.android.common.contact.ContactListRepositoryFactory;
import fr.lorveto.android.common.contact.ContactMessageSourceFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailDecoratorFactory;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailInteractorFactory;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailListener;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailModule;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailPresenter;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailProviderFactory;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailController;
import fr.lorveto.android.common.contact.accountdetail.AccountDetailView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.contact.accountdetail.AccountDetailInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository;
import fr.lorveto.core.repository.contact.MessageRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse;
import fr.lorveto.bellaren.network.repository.bnp.ContactMessageRepository;
import fr.lorveto.bellaren.network.repository.bnp.SimulatorDataSource;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.datasource.DataSource;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerAccountDetailComponent {

    /**
     * Create a builder for the {@link AccountMessageDetailInjector}.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * An implementation of {@link AccountMessageDetailInjector}.
     */
    public static final class AccountDetailComponentImpl implements AccountMessageDetailInjector {
        public final MainComponent mainComponent;
        public final AccountDetailComponentImpl self = this;
        public final AccountDetailModule detailModule;
        public final ContactRepositoryFactory contactModule;
        public final AccountMessageModule messageModule;
        public final AccountMessageInteractorModule interactorModule;
        /**
         * The executor source shared by the three decorator factories. It is assigned inside
         * initialize() and reads MainComponent's main-thread executor on each get().
         */
        public Provider<MainThreadExecutor> sharedProvider;
        /**
         * Wrapped in DoubleCheck: the first get() creates the holder, and later calls return that
         * same instance for the life of this component. The two holder providers below work the
         * same way.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<AccountDetailView>> detailPresenterProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<MessageView>> messageSinkProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<MessageNavigationView>> messageSourceProvider;

        /**
         * initialize() runs after the module fields are assigned; the providers stay null until it
         * returns, so no accessor may be called before that.
         */
        public AccountDetailComponentImpl(final AccountDetailModule detailModule, final ContactRepositoryFactory contactModule, final AccountMessageInteractorModule interactorModule, final AccountMessageModule messageModule, final MainComponent mainComponent) {

            this.mainComponent = mainComponent;
            this.detailModule = detailModule;
            this.contactModule = contactModule;
            this.messageModule = messageModule;
            this.interactorModule = interactorModule;
            initialize(detailModule, contactModule, interactorModule, messageModule, mainComponent);
        }

        public final void initialize(final AccountDetailModule detailModuleProvider, final ContactRepositoryFactory module2, final AccountMessageInteractorModule interactorModuleProvider, final AccountMessageModule messageModuleProvider, final MainComponent provider) {

            // sharedProvider is assigned inside this argument, so it already exists when the next
            // two lines reuse it. Moving those lines above this one would pass null to their
            // factories.
            this.detailPresenterProvider = DoubleCheck.provider(AccountDetailDecoratorFactory.create(detailModuleProvider, this.sharedProvider = new SharedProvider(provider)));
            this.messageSourceProvider = DoubleCheck.provider(ExecutorDecoratedMessageFactory.create(messageModuleProvider, this.sharedProvider));
            this.messageSinkProvider = DoubleCheck.provider(ProducerMessageSourceFactory.create(messageModuleProvider, this.sharedProvider));
        }

        @Override
        public void inject(final AccountMessageDetailActivity activity) {
            injectActivity(activity);
        }

        /**
         * Field order follows the activity's injector hierarchy: base activity, base
         * authenticated, authenticated, themed, green, then the detail and message members. A null
         * from any checked MainComponent getter throws NullPointerException and stops injection,
         * with the earlier fields already written.
         */
        public final AccountMessageDetailActivity injectActivity(final AccountMessageDetailActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchRunner());
            BaseActivityInjector.injectAnalytics(activity,  Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity,  bellaRenHelper());
            BaseActivityInjector.injectRepository(activity,  Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(activity,  notationPresenter());
            BaseActivityInjector.injectCelebrus(activity,  Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));

            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));

            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));

            GreenThemedActivityInjector.injectThemeSource(activity,  Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));

            // batchRunner() is called a second time here, so the activity gets two separate
            // BatchManager instances for its two batch fields.
            GreenActivityInjector.injectBatchClient(activity, this.batchRunner());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));


            // detailPresenter() builds a fresh listener chain. The holder injected on the next
            // line is the cached instance that chain's detailMapper() already received.
            AccountMessageDetailInjector2.injectDetailPresenter(activity, detailPresenter());
            AccountMessageDetailInjector2.injectDetailProvider(activity, detailPresenterProvider.get());
            // messageGateway() builds the navigation chain. Its messageService() and
            // messageSource() take the cached navigation and message holders that the next two
            // lines also give the activity.
            AccountMessageDetailInjector2.injectMessageSource(activity, messageGateway());
            AccountMessageDetailInjector2.injectMessageDataProvider(activity, messageSourceProvider.get());
            AccountMessageDetailInjector2.injectMessageProvider(activity, messageSinkProvider.get());

            return activity;
        }


        /**
         * Builds the chain detailRouter(), then coreDetailInteractor(), then the presenter and
         * three repositories. The module factory receives MainComponent's executor together with
         * that controller and throws NullPointerException if the module returns null.
         */
        public final AccountDetailListener detailPresenter() {
            return AccountDetailProviderFactory.provideAccountDetail( this.detailModule,  Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), detailRouter());
        }

        public final AccountDetailController detailRouter() {
            return new AccountDetailController(coreDetailInteractor());
        }

        /**
         * Every argument is a new object. accountRepository() also creates a new
         * SimulatorDataSource, and contactDetailRepository() also creates a new cookie data
         * source.
         */
        public final AccountDetailInteractor coreDetailInteractor() {
            return new AccountDetailInteractor(detailDataFactory(), contactDetailRepository(), accountRepository(), contactRepository());
        }

        /**
         * Combines the mapped view with the error provider and data source factory from
         * MainComponent. A new DateFormatter is created for each presenter.
         */
        public final AccountDetailPresenter detailDataFactory() {
            return new AccountDetailPresenter(detailMapper(),  Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorProvider()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), new DateFormatter());
        }

        /**
         * The module turns the cached detail holder into the view, so the presenter writes through
         * the same holder the activity receives.
         */
        public final AccountDetailView detailMapper() {
            return AccountDetailInteractorFactory.provideInteractor(detailModule, detailPresenterProvider.get());
        }

        /**
         * Resolves deep links through the interactor module using a new GreenDeeplinkProvider on
         * each call.
         */
        public final DeepLinkResolver accountMessageInteractor() {
            return DeeplinkInteractorFactory.provideDeepLinkResolver(interactorModule, new GreenDeeplinkProvider());
        }

        /**
         * Only the environment is null-checked. The app code and the last three arguments are
         * passed as MainComponent returns them.
         */
        public final BatchManager batchRunner() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
        }

        public final ContactMessageRepository accountRepository() {
            return new ContactMessageRepository(bellaRenRepository(),  Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final MessageNavigationView messageService() {
            // Uses the cached navigation holder, the instance also injected into the activity's
            // messageLinkDecorator field.
            return MessageServiceFactory.provideView(messageModule, messageSourceProvider.get());
        }

        public final ContactItemRemovalRepository contactRepository() {
            // Gives the contact module four MainComponent values: data source factory, session
            // store, cache manager and error reporter, each null-checked.
            return ContactListRepositoryFactory.provideListRepository(contactModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final MessageRepository contactDetailRepository() {
            // Same inputs as contactRepository() plus bmmRecupDataSource(), so each call also
            // builds a new cookie-backed data source.
            return ContactMessageSourceFactory.provideMessageSource(contactModule,  Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), bmmRecupDataSource(),  Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        public final DataSource<String, BmmRecupMsgResponse> bmmRecupDataSource() {
            // Pairs the data source factory with MainComponent's cookie store; both must be
            // non-null.
            return ContactCookieDataSourceFactory.provideCookieDataSource(contactModule,  Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getCookieStore()));
        }

        public final EndPointResolver bellaRenHelper() {
            // Combines the data source factory with MainComponent's endpoint resolver, and is
            // passed to the activity through injectBellaRen.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
        }

        public final NotationInteractor notationInteractor() {
            // Reads the tag repository and the save repository from MainComponent; both are
            // null-checked.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter notationPresenter() {
            // Takes a new NotationInteractor, two executors and the feature flipper. The activity
            // receives a new instance through injectNotation.
            return  new RatingPresenter(notationInteractor(),  Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        public final SimulatorDataSource bellaRenRepository() {
            // Needs three MainComponent values: the data source factory, the HTTP client and the
            // object mapper.
            return new SimulatorDataSource( Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getOkHttpClient()),  Preconditions.checkNotNullFromComponent(this.mainComponent.getObjectMapper()));
        }

        public final MessageView messageSource() {
            // Uses the cached message holder. accountMessageDataSource() wraps this view in an
            // EPrivateSimulatorPresenter for messageInteractor().
            return MessageSourceFactory.provideMessageSource(messageModule, messageSinkProvider.get());
        }

        public final EPrivateSimulatorPresenter accountMessageDataSource() {
            return new EPrivateSimulatorPresenter(messageSource());
        }

        public final MessageNavigationListener messageGateway() {
            // The module combines MainComponent's executor with messageRemote(). The result is
            // what the activity stores as its link controller.
            return MessageGatewayFactory.provideMessageGateway(messageModule, Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), messageRemote());
        }

        public final MessageNavigationHandler messageRemote() {
            return new MessageNavigationHandler(messageInteractor());
        }

        public final MessageInteractor messageInteractor() {
            // Six inputs: the interactor module, the navigation presenter, a new PDF link
            // analyzer, the deep-link resolver, a new dedicated-solutions analyzer and the
            // simulator presenter.
            return MessageInteractorFactory.provideMessageInteractor( interactorModule, messageDataSourceWrapper(), new PdfLinkAnalyzer(), accountMessageInteractor(), new DedicatedSolutionsLinkAnalyzer(), accountMessageDataSource());
        }

        public final MessageNavigationPresenter messageDataSourceWrapper() {
            // Wraps messageService(), so the presenter talks to the cached navigation holder.
            return new MessageNavigationPresenter(messageService());
        }


        /**
         * Looks up MainComponent on every get(). A null main-thread executor fails only when a
         * decorator factory first asks for it, which happens on the first get() of a cached
         * holder.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent componentProvider;

            public SharedProvider(final MainComponent component) {
                this.componentProvider = component;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.componentProvider.getMainThreadExecutor());
            }
        }


    }

    /**
     * A Builder for Account Message Injector Component.
     */
    public static final class Builder {
        public AccountDetailModule detailModule;
        public ContactRepositoryFactory contactModule;
        public AccountMessageInteractorModule interactorModule;
        public AccountMessageModule messageModule;

        public MainComponent mainComponent;

        public Builder() {
        }

        /**
         * @return the generated the {@link AccountMessageDetailInjector}.
         */
        public AccountMessageDetailInjector build() {
            // The four module objects are optional and are replaced by new instances when unset.
            // No setters for them appear here, so only the public fields can supply others.
            // MainComponent stays mandatory and throws IllegalStateException when missing.
            if (this.detailModule == null) {
                this.detailModule = new AccountDetailModule();
            }
            if (this.contactModule == null) {
                this.contactModule = new ContactRepositoryFactory();
            }
            if (this.interactorModule == null) {
                this.interactorModule = new AccountMessageInteractorModule();
            }
            if (this.messageModule == null) {
                this.messageModule = new AccountMessageModule();
            }
            Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new AccountDetailComponentImpl( detailModule, contactModule, interactorModule, messageModule, mainComponent);
        }



        /**
         * Method invoked by the generated code to add an {@link MainComponent} dependency.
         *
         * @param provider object to inject.
         * @return the builder to build or use for further modules/components integration.
         */
        public Builder setMainComponent(final MainComponent provider) {
            // Rejects null with NullPointerException; a later call overwrites the stored
            // component.
            this.mainComponent = Preconditions.checkNotNull(provider);

            return this;
        }
    }
}
